/*
 * Click handler for VersionActivity that plays scaleAnimation on threeMonthCard, then asks
 * proManager to launch the purchase flow with index 2.
 */
package app.pro;

import android.view.View;

import com.drasato.thermometerconverter.VersionActivity;

public class ThirdTabClickListener implements View.OnClickListener {
	public final VersionActivity activity;
	
	public ThirdTabClickListener(VersionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.threeMonthCard.startAnimation(activity.scaleAnimation);
		activity.proManager.launchPurchaseFlow(activity, 2);
	}
}
