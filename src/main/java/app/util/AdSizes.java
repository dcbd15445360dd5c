/*
 * Works out an anchored adaptive banner size for the current orientation from the container's
 * width, converted from pixels to dp.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class AdSizes {

    /**
     * The adaptive banner size for the container's width in dp, or for the screen's width while the
     * container is not laid out yet.
     */
    public static AdSize adaptiveBannerSize(Context context, FrameLayout container) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth();
        // getWidth is 0 until the container has been laid out, so the screen width is used
        // instead.
        if (widthPixels == 0f) {
            widthPixels = metrics.widthPixels;
        }
        // Pixels divided by density give dp, truncated toward zero: 1080 px at density 2.625 is
        // 411.43, which becomes 411.
        int adWidth = (int) (widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
