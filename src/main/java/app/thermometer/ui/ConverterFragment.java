/*
 * Builds the converter screen by looking up the input field, four radio buttons, labels and three
 * result views. These are kept in public fields that the check listeners and the convert listener
 * read and write through a reference to this fragment. The int unit carries the selected input
 * scale from the check listeners to the convert handler. The fields hold views only after
 * onCreateView has run.
 */
package app.thermometer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasato.thermometerconverter.R;

import java.text.DecimalFormat;

public class ConverterFragment extends BaseFragment {

    public Button convertButton;

    /**
     * Number format shared by all results: up to three decimals, no trailing zeros, and thousands
     * grouping with default-locale symbols. For example, 1234.5678 shows as 1,234.568 in an
     * English locale.
     */
    public DecimalFormat format;

    public RadioButton celsiusRadio;
    public RadioButton fahrenheitRadio;
    public RadioButton reamurRadio;
    public RadioButton kelvinRadio;

    public TextView celsiusLabel;
    public TextView fahrenheitLabel;
    public TextView reamurLabel;
    public TextView kelvinLabel;

    public TextView fahrenheitResult;
    public TextView reamurResult;
    public TextView kelvinResult;

    public EditText input;

    public Animation animation;

    public int unit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_converter, container, false);


        kelvinResult = view.findViewById(R.id.tv_hasilkelvin);
        kelvinLabel = view.findViewById(R.id.tv_nama3);

        reamurResult = view.findViewById(R.id.tv_hasilreamur);
        reamurLabel = view.findViewById(R.id.tv_nama2);

        fahrenheitResult = view.findViewById(R.id.tv_hasilfahre);
        fahrenheitLabel = view.findViewById(R.id.tv_nama1);
        convertButton =  view.findViewById(R.id.btn_konversi);

        input = view.findViewById(R.id.et_nilai);

        celsiusLabel = view.findViewById(R.id.tv_nama);

        kelvinRadio = view.findViewById(R.id.rb_kelvin);
        reamurRadio = view.findViewById(R.id.rb_reamur);
        fahrenheitRadio = view.findViewById(R.id.rb_fahren);
        celsiusRadio = view.findViewById(R.id.rb_celcius);

        format = new DecimalFormat("#,##0.###");
        // The button is checked before any listener is attached, so no listener runs for it. The
        // unit is therefore set by hand to the Celsius code, and the labels stay as the layout
        // defines them.
        celsiusRadio.setChecked(true);
        unit = 1;

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_scale);
        // One repeat in REVERSE mode plays the scale forward then back, 100 ms each, or 200 ms per
        // press.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(100);

        celsiusRadio.setOnCheckedChangeListener(new CelsiusCheckListener(this));
        fahrenheitRadio.setOnCheckedChangeListener(new FahrenheitCheckListener(this));
        reamurRadio.setOnCheckedChangeListener(new ReamurCheckListener(this));
        kelvinRadio.setOnCheckedChangeListener(new KelvinCheckListener(this));
        convertButton.setOnClickListener(new ConvertClickListener(this));


        return view;
    }


}
