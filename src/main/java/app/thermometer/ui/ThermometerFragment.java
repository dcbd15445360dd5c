/*
 * Shows the device's ambient temperature in four scales. onCreateView looks up the result views
 * and hides the convert button. It then shows either the readings area or, when the device has no
 * ambient temperature sensor, the empty-state layout. The fragment registers itself with the
 * SensorManager, and each reading arrives in onSensorChanged, which converts the Celsius value and
 * writes all four results. Registration happens in onCreateView and again in each onResume;
 * onPause removes it.
 */
package app.thermometer.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasato.thermometerconverter.R;

import java.text.DecimalFormat;

public class ThermometerFragment extends BaseFragment implements SensorEventListener {

    public TextView fahrenheitResult;
    public TextView reamurResult;
    public TextView kelvinResult;
    public TextView celsiusResult;

    public TextView fahrenheitLabel;
    public TextView reamurLabel;
    public TextView kelvinLabel;
    public TextView celsiusLabel;

    public Button convertButton;

    public ScrollView thermometerScroll;

    public LinearLayout emptyLayout;

    public DecimalFormat format;

    /**
     * Set in onCreateView and reused by onResume and onPause, which works because the lifecycle
     * creates the view before the fragment resumes.
     */
    public SensorManager sensorManager ;

    public Sensor sensor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_termometer, container, false);


        convertButton = view.findViewById(R.id.btn_konversi);
        kelvinResult = view.findViewById(R.id.tv_hasilkelvin);
        kelvinLabel = view.findViewById(R.id.tv_nama3);
        reamurResult = view.findViewById(R.id.tv_hasilreamur);
        reamurLabel = view.findViewById(R.id.tv_nama2);
        fahrenheitResult = view.findViewById(R.id.tv_hasilfahre);
        fahrenheitLabel = view.findViewById(R.id.tv_nama1);
        celsiusResult = view.findViewById(R.id.tv_hasilcelcius);
        celsiusLabel = view.findViewById(R.id.tv_nama4);

        emptyLayout = view.findViewById(R.id.ll_kosong);
        thermometerScroll = view.findViewById(R.id.sv_termometer);

        format = new DecimalFormat("#,##0.###");

        // Readings update by themselves, so the layout's convert button stays hidden. The readings
        // area is shown by default and swapped out below only when no sensor exists.
        convertButton.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        thermometerScroll.setVisibility(View.VISIBLE);

        sensorManager = (SensorManager) getActivity()
                .getSystemService(Context.SENSOR_SERVICE);

        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);

        // getDefaultSensor returns null when the device has no ambient temperature sensor, which
        // selects the empty-state layout.
        if (sensor == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            thermometerScroll.setVisibility(View.GONE);
        }

        
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        return view;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // For an ambient temperature sensor, the first value is in degrees Celsius. The other
        // scales use the converter's formulas in float, so 25 shows as 77, 20 and 298.
        float nilaiCelcius = sensorEvent.values[0];
        float nilaiFahrenheit = 0f;
        float nilaiReamur = 0f;
        float nilaiKelvin = 0f;

        nilaiFahrenheit = ((nilaiCelcius * 9) / 5) + 32;
        nilaiReamur = (nilaiCelcius * 4) / 5;
        nilaiKelvin = nilaiCelcius + 273;

        celsiusResult.setText(format.format(nilaiCelcius));
        fahrenheitResult.setText(format.format(nilaiFahrenheit));
        reamurResult.setText(format.format(nilaiReamur));
        kelvinResult.setText(format.format(nilaiKelvin));

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts updates after onPause removed this listener.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes this listener from every sensor it was registered for, so no readings arrive
        // while the fragment is paused.
        sensorManager.unregisterListener(this);
    }
}
