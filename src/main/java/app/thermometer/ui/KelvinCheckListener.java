/*
 * Puts the converter screen into Kelvin input when its radio button becomes checked. It clears the
 * typed value and results and sets unit code 4 for the convert handler.
 */
package app.thermometer.ui;

import android.widget.CompoundButton;

import com.drasato.thermometerconverter.R;

public class KelvinCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ConverterFragment converter;

    public KelvinCheckListener(ConverterFragment converter) {
        this.converter = converter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            // Kelvin and Celsius trade names: the input is labelled Kelvin, and the third result
            // slot, where the unit 4 branch writes Celsius, is labelled Celsius.
            converter.celsiusLabel.setText(converter.getString(R.string.kelvin));
            converter.fahrenheitLabel.setText(converter.getString(R.string.fahrenheit));
            converter.reamurLabel.setText(converter.getString(R.string.reamur));
            converter.kelvinLabel.setText(converter.getString(R.string.celcius));

            converter.input.setText("");

            converter.fahrenheitResult.setText("");
            converter.reamurResult.setText("");
            converter.kelvinResult.setText("");

            converter.unit = 4;
        }
    }
}
