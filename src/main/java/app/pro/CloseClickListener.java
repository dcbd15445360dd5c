/*
 * Click handler that finishes the VersionActivity it was given, closing that screen.
 */
package app.pro;

import android.view.View;

import com.drasato.thermometerconverter.VersionActivity;

public class CloseClickListener implements View.OnClickListener {
	public final VersionActivity activity;
	
	public CloseClickListener(VersionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
