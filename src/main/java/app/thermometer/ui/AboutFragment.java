/*
 * Shows a fixed list of four localized help entries and turns a tap on an entry into an Intent.
 * The first three open activities inside the app, and the fourth opens a fixed web address. The
 * click handler chooses only by position, so the entries array and the position checks must stay
 * in the same order.
 */
package app.thermometer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasato.thermometerconverter.Contact;
import com.drasato.thermometerconverter.Information;
import com.drasato.thermometerconverter.R;
import com.drasato.thermometerconverter.VersionActivity;

public class AboutFragment extends BaseFragment {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // This order fixes the positions the click handler tests: 0 version, 1 contact, 2
        // information, 3 web address.
        final String[] items = {getString(R.string.pro_version), getString(R.string.contact_us), getString(R.string.app_information), getString(R.string.rate_us)};
        ListView listHelp = view.findViewById(R.id.lv_help);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items);
        listHelp.setAdapter(adapter);
        listHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String[]s = new String[items.length];
                Intent intent = null;
                if (i==0) {
                    intent = new Intent(getActivity(),VersionActivity.class);
                }
                else if (i==1) {
                    intent = new Intent(getActivity(),Contact.class);
                }
                else if (i==2) {
                    intent = new Intent(getActivity(),Information.class);
                }
                else if(i==3) {
                    // Position 3 targets a web address with ACTION_VIEW instead of a class in the
                    // app, so the system picks the app that handles it. The branch starts the
                    // activity itself and returns, because the shared startActivity below serves
                    // only the in-app cases.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.thermometerconverter");
                    intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                    return;
                }
                else return;

                startActivity(intent);

            }
        });
        return view;
    }
}
