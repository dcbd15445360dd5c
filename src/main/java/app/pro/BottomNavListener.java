package app.pro;

import com.drasato.thermometerconverter.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavListener implements BottomNavigationView.b {
	/**
	 * Set once by the constructor and never replaced afterwards.
	 */
	public final MainActivity activity;
	
	public BottomNavListener(MainActivity activity) {
		this.activity = activity;
	}
}
