/*
 * Converts the number typed in MainActivity's valueInput, taken as Celsius, into Fahrenheit,
 * Réaumur and Kelvin result texts. When the field is empty or not a number, it shows a toast and
 * an error on the field instead.
 */
package app.pro;

import android.view.View;
import android.widget.Toast;

import com.drasato.thermometerconverter.MainActivity;
import com.drasato.thermometerconverter.R;

public class ConvertClickListener implements View.OnClickListener {
	public final MainActivity activity;
	
	public ConvertClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Only truly empty text is caught here; spaces alone pass, then fail parsing and reach the
		// catch below.
		if(activity.valueInput.getText().toString().isEmpty()) {
			Toast.makeText(activity, R.string.cannot_empty, Toast.LENGTH_SHORT)
					.show();
			activity.valueInput.setError(activity.getString(R.string.cannot_empty));
		} else {
			try {
				double doubleValue = Double.parseDouble(activity.valueInput.getText()
						.toString());
				// For 100 this gives 212.0, 80.0 and 373.0; Kelvin adds exactly 273. On either
				// error path, the previous results stay shown.
				activity.fahrenheitResult.setText(Double.toString((9.0 * doubleValue / 5.0) + 32.0));
				activity.reaumurResult.setText(Double.toString((4.0 * doubleValue /  5.0) ));
				activity.kelvinResult.setText(Double.toString(((doubleValue + 273.0))));
			} catch (NumberFormatException e) {
				// A lone sign or decimal point is not a number: it is refused like an empty field.
				Toast.makeText(activity, R.string.not_a_number, Toast.LENGTH_SHORT)
						.show();
				activity.valueInput.setError(activity.getString(R.string.not_a_number));
			}
		}
	}
}
