/*
 * Click handler for VersionActivity that plays scaleAnimation on yearlyCard, then asks proManager
 * to launch the purchase flow with index 1.
 */
package app.pro;

import android.view.View;

import com.drasato.thermometerconverter.VersionActivity;

public class SecondTabClickListener implements View.OnClickListener {
	public final VersionActivity activity;
	
	public SecondTabClickListener(VersionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.yearlyCard.startAnimation(activity.scaleAnimation);
        activity.proManager.launchPurchaseFlow(activity, 1);
	}
}
