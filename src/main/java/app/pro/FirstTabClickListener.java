/*
 * Click handler for VersionActivity that plays scaleAnimation on monthlyCard, then asks proManager
 * to launch the purchase flow with index 0.
 */
package app.pro;

import android.view.View;

import com.drasato.thermometerconverter.VersionActivity;

public class FirstTabClickListener implements View.OnClickListener {
	public final VersionActivity activity;
	
	public FirstTabClickListener(VersionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.monthlyCard.startAnimation(activity.scaleAnimation);
        activity.proManager.launchPurchaseFlow(activity, 0);
	}
}
