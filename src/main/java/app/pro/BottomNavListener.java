/*
 * Bottom navigation handler for MainActivity. Each selection swaps the content of fl_main for a
 * newly created fragment chosen by the item id.
 */
package app.pro;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasato.thermometerconverter.MainActivity;
import com.drasato.thermometerconverter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.thermometer.ui.AboutFragment;
import app.thermometer.ui.ConverterFragment;
import app.thermometer.ui.ThermometerFragment;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;
	
	public BottomNavListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		// Each item puts a new fragment of its own into fl_main.
		Fragment fragment;
		if (item.getItemId() == R.id.nav_converter) {
			fragment = new ConverterFragment();
		} else if (item.getItemId() == R.id.nav_about) {
			fragment = new AboutFragment();
		} else {
			// Any id other than converter and about, not only the thermometer item, shows
			// ThermometerFragment.
			fragment = new ThermometerFragment();
		}
		// replace drops whatever fragment fl_main held before.
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_main, fragment).commit();
		// Returning true lets the navigation view mark the item as selected.
		return true;
	}
}
