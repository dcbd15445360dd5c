/*
 * Puts the converter screen into Celsius input when its radio button becomes checked. It restores
 * the default label order, clears the typed value and old results, and sets unit code 1, which the
 * convert handler reads to pick its formulas.
 */
package app.thermometer.ui;

import android.widget.CompoundButton;

import com.drasato.thermometerconverter.R;

public class CelsiusCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConverterFragment converter;

    public CelsiusCheckListener(ConverterFragment converter) {
        this.converter = converter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The handler also runs when the button is unchecked; this test makes that call do
        // nothing.
        if (buttonView.isChecked()) {
            converter.celsiusLabel.setText(converter.getString(R.string.celcius));
            converter.fahrenheitLabel.setText(converter.getString(R.string.fahrenheit));
            converter.reamurLabel.setText(converter.getString(R.string.reamur));
            converter.kelvinLabel.setText(converter.getString(R.string.kelvin));

            converter.input.setText("");

            converter.fahrenheitResult.setText("");
            converter.reamurResult.setText("");
            converter.kelvinResult.setText("");

            converter.unit = 1;
        }
    }
}
