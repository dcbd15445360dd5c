/*
 * Opens the Play Store subscriptions page from VersionActivity by sending a view intent for its
 * web address.
 */
package app.pro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasato.thermometerconverter.VersionActivity;

public class SubscriptionsClickListener implements View.OnClickListener {
	public final VersionActivity activity;
	
	public SubscriptionsClickListener(VersionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final Uri webPage = Uri.parse("http://play.google.com/store/account/subscriptions");
		// ACTION_VIEW leaves the choice of app to the system; if nothing on the device handles the
		// URI, startActivity throws ActivityNotFoundException.
		Intent intt = new Intent(Intent.ACTION_VIEW, webPage);
		activity.startActivity(intt);
	}
}
