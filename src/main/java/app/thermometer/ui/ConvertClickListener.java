/*
 * Handles the convert button by reading the typed value, converting it from the scale given by the
 * fragment's unit code into the other three, and writing one result to each of three views. For
 * Celsius input the views hold Fahrenheit, Reaumur and Kelvin in that order. For other units, the
 * view normally used for the input's own scale receives Celsius, matching the labels the check
 * listeners set. Empty or unparseable input shows a toast and an error on the field and leaves the
 * results unchanged.
 */
package app.thermometer.ui;

import android.view.View;
import android.widget.Toast;

import com.drasato.thermometerconverter.R;

public class ConvertClickListener implements View.OnClickListener {
    public final ConverterFragment converter;

    public ConvertClickListener(ConverterFragment converter) {
        this.converter = converter;
    }

    @Override
    public void onClick(View view) {

        // The press animation starts before any validation, so it plays even when the input is
        // refused.
        converter.convertButton.startAnimation(converter.animation);

        try {
            // Unit codes: 1 Celsius, 2 Fahrenheit, 3 Reaumur, 4 Kelvin. Any other value matches no
            // case, and the click changes nothing.
            switch (converter.unit) {
                case 1:
                    if (converter.input.getText().toString().isEmpty()) {
                        Toast.makeText(converter.getActivity(), converter.getString(R.string.cannot_empty), Toast.LENGTH_SHORT).show();
                        converter.input.setError(converter.getString(R.string.cannot_empty));
                    }
                    else {
                        double celcius = Double.parseDouble(converter.input.getText().toString());
                        double fahrenheit = 0d;
                        double reamur = 0d;
                        double kelvin = 0d;


                        // Example: 100 gives 212 Fahrenheit, 80 Reaumur and 373 Kelvin; Kelvin
                        // uses an offset of exactly 273.
                        fahrenheit = ((celcius * 9) / 5) + 32;
                        reamur = (celcius * 4) / 5;
                        kelvin = celcius + 273;

                        converter.fahrenheitResult.setText(converter.format.format(fahrenheit));
                        converter.reamurResult.setText(converter.format.format(reamur));
                        converter.kelvinResult.setText(converter.format.format(kelvin));
                    }
                    break;
                case 2:
                    if (converter.input.getText().toString().isEmpty()) {
                        Toast.makeText(converter.getActivity(), converter.getString(R.string.cannot_empty), Toast.LENGTH_SHORT).show();
                        converter.input.setError(converter.getString(R.string.cannot_empty));
                    }
                    else {
                        // The 32 offset is removed first so both formulas scale the same
                        // difference. For example, 212 gives 180, then 100 Celsius, 80 Reaumur and
                        // 373 Kelvin.
                        double nilaian = Double.parseDouble(converter.input.getText().toString()) - 32;
                        double celcius = 0d;
                        double reamur = 0d;
                        double kelvin = 0d;

                        celcius = (5 * nilaian) / 9;
                        reamur = (4 * nilaian) / 9;
                        kelvin = celcius + 273;

                        // Celsius goes into the view named for Fahrenheit, which the Fahrenheit
                        // check listener relabels as Celsius.
                        converter.fahrenheitResult.setText(converter.format.format(celcius));
                        converter.reamurResult.setText(converter.format.format(reamur));
                        converter.kelvinResult.setText(converter.format.format(kelvin));
                    }
                    break;
                case 3:
                    if (converter.input.getText().toString().isEmpty()) {
                        Toast.makeText(converter.getActivity(), converter.getString(R.string.cannot_empty), Toast.LENGTH_SHORT).show();
                        converter.input.setError(converter.getString(R.string.cannot_empty));
                    }
                    else {
                        double nilaian = Double.parseDouble(converter.input.getText().toString());
                        double celcius = 0d;
                        double fahrenheit = 0d;
                        double kelvin = 0d;

                        // Reaumur is scaled by 5/4 to Celsius and by 9/4 to Fahrenheit. For
                        // example, 80 gives 100 Celsius, 180 + 32 = 212 Fahrenheit and 373 Kelvin.
                        celcius = (5 * nilaian) / 4;
                        fahrenheit = ((9 * nilaian) / 4) + 32;
                        kelvin = celcius + 273;

                        converter.fahrenheitResult.setText(converter.format.format(fahrenheit));
                        converter.reamurResult.setText(converter.format.format(celcius));
                        converter.kelvinResult.setText(converter.format.format(kelvin));
                    }
                    break;
                case 4:
                    if (converter.input.getText().toString().isEmpty()) {
                        Toast.makeText(converter.getActivity(), converter.getString(R.string.cannot_empty), Toast.LENGTH_SHORT).show();
                        converter.input.setError(converter.getString(R.string.cannot_empty));
                    }
                    else {
                        // Subtracting 273 gives Celsius directly, and the other two follow as in
                        // the Celsius case. For example, 373 gives 100, then 212 Fahrenheit and 80
                        // Reaumur.
                        double nilaian = Double.parseDouble(converter.input.getText().toString()) - 273;
                        double celcius = 0d;
                        double fahrenheit = 0d;
                        double reamur = 0d;

                        fahrenheit = ((9 * nilaian) / 5) + 32;
                        celcius = nilaian;
                        reamur = (4 * nilaian) / 5;

                        converter.fahrenheitResult.setText(converter.format.format(fahrenheit));
                        converter.reamurResult.setText(converter.format.format(reamur));
                        // Celsius lands in the view named for Kelvin, which the Kelvin check
                        // listener relabels as Celsius.
                        converter.kelvinResult.setText(converter.format.format(celcius));
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            // A lone sign or decimal point is not a number: it is refused like an empty field.
            Toast.makeText(converter.getActivity(), converter.getString(R.string.not_a_number), Toast.LENGTH_SHORT).show();
            converter.input.setError(converter.getString(R.string.not_a_number));
        }
    }
}
