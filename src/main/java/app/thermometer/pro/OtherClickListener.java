/*
 * Opens the Help screen when a button on a VersionActivity is tapped. The activity is both the
 * Context of the explicit Intent and the one that starts it.
 */
package app.thermometer.pro;

import android.content.Intent;
import android.view.View;

import com.drasato.thermometerconverter.Help;
import com.drasato.thermometerconverter.VersionActivity;

public class OtherClickListener implements View.OnClickListener {
	public final VersionActivity activity;
	
	public OtherClickListener(VersionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Help holds contact, information and rating.
		activity.startActivity(new Intent(activity, Help.class));
	}
}
