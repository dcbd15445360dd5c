/*
 * Carousel image click handler for MainActivity that shows a toast with the carousel_page text
 * filled with the tapped page number, so position 0 shows as page 1.
 */
package app.pro;

import android.widget.Toast;

import com.drasato.thermometerconverter.MainActivity;
import com.drasato.thermometerconverter.R;
import com.synnapps.carouselview.ImageClickListener;

public class MainActivityCallback implements ImageClickListener {
    public final MainActivity activity;
    
    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        // Reports the tapped page, counted from 1.
        Toast.makeText(activity, activity.getString(R.string.carousel_page, position + 1),
                Toast.LENGTH_SHORT).show();
    }
}
