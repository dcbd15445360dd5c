/*
 * Puts the converter screen into Fahrenheit input when its radio button becomes checked. It clears
 * the input and results and sets unit code 2 for the convert handler.
 */
package app.thermometer.ui;

import android.widget.CompoundButton;

import com.drasato.thermometerconverter.R;

public class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConverterFragment converter;

    public FahrenheitCheckListener(ConverterFragment converter) {
        this.converter = converter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            // The Fahrenheit and Celsius names trade places: the input label names Fahrenheit, and
            // the first result slot, where the unit 2 branch writes Celsius, is labelled Celsius.
            converter.celsiusLabel.setText(converter.getString(R.string.fahrenheit));
            converter.fahrenheitLabel.setText(converter.getString(R.string.celcius));
            converter.reamurLabel.setText(converter.getString(R.string.reamur));
            converter.kelvinLabel.setText(converter.getString(R.string.kelvin));

            converter.input.setText("");

            converter.fahrenheitResult.setText("");
            converter.reamurResult.setText("");
            converter.kelvinResult.setText("");

            converter.unit = 2;
        }
    }
}
