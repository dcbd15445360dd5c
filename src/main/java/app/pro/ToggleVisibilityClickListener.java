/*
 * Shows or hides VersionActivity's upgradeLayout on each click.
 */
package app.pro;

import android.view.View;

import com.drasato.thermometerconverter.VersionActivity;

public class ToggleVisibilityClickListener implements View.OnClickListener {
    public final VersionActivity activity;
    
    public ToggleVisibilityClickListener(VersionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // Only GONE counts as hidden, so a layout that is INVISIBLE or VISIBLE becomes GONE.
        if(activity.upgradeLayout.getVisibility() == View.GONE) {
            activity.upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.upgradeLayout.setVisibility(View.GONE);
        }
    }
}
