/*
 * Exercises MainActivity and its fragments under Robolectric: the splash hand-off, the quick
 * converter, the image carousel, the toolbar menu, the double-Back exit, bottom navigation, the
 * sensor-driven thermometer, the unit converter and the About list. Widgets are reached through
 * public fields of the activity and fragments, or by id, and toasts are read from ShadowToast.
 * shown idles the main looper first, because fragment transactions are committed asynchronously
 * and a swap is only seen after idling.
 */
package com.drasato.thermometerconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.thermometer.ui.AboutFragment;
import app.thermometer.ui.ConverterFragment;
import app.thermometer.ui.ThermometerFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // fl_main is the container that bottom navigation swaps fragments into.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    @Test
    public void splashOpensTheMainScreenAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startShowsTheThermometerAndLoadsTheBannerOfAFreeUser() {
        ShadowLog.clear();
        MainActivity activity = open();
        // The home fragment is added under the tag HOME_FRAG and must also be the one in fl_main.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("HOME_FRAG");
        assertTrue(home instanceof ThermometerFragment);
        assertEquals(home, shown(activity));
        View banner = ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A nonzero size proves the banner was laid out, not merely added.
        assertTrue(banner.getWidth() > 0 && banner.getHeight() > 0);
        // The log was cleared before opening, so any Ads line comes from this start-up.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void quickConvertReadsCelsiusAndRefusesAnEmptyFieldOrALoneSign() {
        MainActivity activity = open();
        // With an empty field, cannot_empty appears both as a toast and as the field's error, and
        // the result stays blank.
        activity.convertButton.performClick();
        assertEquals(context.getString(R.string.cannot_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.cannot_empty), activity.valueInput.getError().toString());
        assertEquals("", activity.fahrenheitResult.getText().toString());

        // A lone minus sign is accepted as text but refused as not_a_number.
        activity.valueInput.setText("-");
        activity.convertButton.performClick();
        assertEquals(context.getString(R.string.not_a_number), activity.valueInput.getError().toString());
        assertEquals("", activity.fahrenheitResult.getText().toString());

        // 100 °C gives 212 °F (100 × 9 / 5 + 32), 80 °Ré (100 × 4 / 5) and 373 K, each shown with
        // one decimal.
        activity.valueInput.setText("100");
        activity.convertButton.performClick();
        assertEquals("212.0", activity.fahrenheitResult.getText().toString());
        assertEquals("80.0", activity.reaumurResult.getText().toString());
        assertEquals("373.0", activity.kelvinResult.getText().toString());
    }

    @Test
    public void carouselShowsFourPagesAndReportsATap() {
        MainActivity activity = open();
        // The pager is the carousel's first child, and its adapter reports four pages.
        ViewPager pager = (ViewPager) activity.carouselView.getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        ImageView second = (ImageView) pager.getChildAt(1);
        assertEquals(R.drawable.ui_bg01, shadowOf(second.getDrawable()).getCreatedFromResId());
        // Three seconds of looper time change the second child's image from ui_bg01 to ui_bg02, so
        // the carousel moves on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.ui_bg02, shadowOf(second.getDrawable()).getCreatedFromResId());
        second.performClick();
        // The tap toast is carousel_page formatted with 2.
        assertEquals(context.getString(R.string.carousel_page, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarMenuOpensHelp() {
        MainActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item as a tap would, without opening the menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_help, 0);
        assertEquals(Help.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWarnsThenLeavesWithinThreeSeconds() {
        MainActivity activity = open();
        activity.onBackPressed();
        // The first Back only warns with once_again_to_exit and keeps the activity open.
        assertEquals(context.getString(R.string.once_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After three seconds the window has closed, so this Back warns again instead of leaving,
        // making two toasts in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // A Back right after a warning leaves: it starts the home screen and finishes.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomNavigationSwapsTheFragment() {
        MainActivity activity = open();
        // Selecting an item id swaps the fragment in fl_main; the last step checks that the
        // thermometer comes back.
        activity.navigationView.setSelectedItemId(R.id.nav_converter);
        assertTrue(shown(activity) instanceof ConverterFragment);
        activity.navigationView.setSelectedItemId(R.id.nav_about);
        assertTrue(shown(activity) instanceof AboutFragment);
        activity.navigationView.setSelectedItemId(R.id.nav_thermometer);
        assertTrue(shown(activity) instanceof ThermometerFragment);
    }

    @Test
    public void thermometerShowsTheAmbientReadingInFourScales() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE);
        // The sensor is registered before the activity opens, so the fragment finds it when
        // created.
        shadowOf(sensors).addSensor(sensor);
        View view = shown(open()).getView();
        // With a sensor present, ll_kosong and btn_konversi are both hidden.
        assertEquals(View.GONE, view.findViewById(R.id.ll_kosong).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_konversi).getVisibility());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[] {25f}).build());
        // A reading of 25 °C shows 25, 77 (25 × 9 / 5 + 32), 20 (25 × 4 / 5) and 298 K, all as
        // whole numbers.
        assertEquals("25", text(view, R.id.tv_hasilcelcius));
        assertEquals("77", text(view, R.id.tv_hasilfahre));
        assertEquals("20", text(view, R.id.tv_hasilreamur));
        assertEquals("298", text(view, R.id.tv_hasilkelvin));
    }

    @Test
    public void thermometerWithoutASensorShowsTheEmptyLayout() {
        View view = shown(open()).getView();
        // With no sensor registered, ll_kosong shows and sv_termometer is hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_kosong).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.sv_termometer).getVisibility());
    }

    private static ConverterFragment converter(MainActivity activity) {
        activity.navigationView.setSelectedItemId(R.id.nav_converter);
        return (ConverterFragment) shown(activity);
    }

    /** Checks a unit, converts the value and returns the labels and results shown. */
    private static String convert(ConverterFragment converter, int unit, String value) {
        // Both fields are set to 1 before the unit is checked, so the captured text is empty only
        // if checking a unit clears them.
        converter.input.setText("1");
        converter.fahrenheitResult.setText("1");
        ((android.widget.RadioButton) converter.getView().findViewById(unit)).setChecked(true);
        String cleared = converter.input.getText().toString() + converter.fahrenheitResult.getText();
        converter.input.setText(value);
        converter.convertButton.performClick();
        View view = converter.getView();
        // The result reads cleared|source:label=value,label=value,label=value. Labels follow the
        // source unit, so for Fahrenheit the tv_hasilfahre row is labelled Celsius.
        return cleared + "|" + text(view, R.id.tv_nama) + ":" + text(view, R.id.tv_nama1) + "=" + text(view, R.id.tv_hasilfahre)
                + "," + text(view, R.id.tv_nama2) + "=" + text(view, R.id.tv_hasilreamur)
                + "," + text(view, R.id.tv_nama3) + "=" + text(view, R.id.tv_hasilkelvin);
    }

    @Test
    public void converterConvertsFromEachUnit() {
        ConverterFragment converter = converter(open());
        // The same temperature entered in each unit must give the same three other values; 212 °F
        // is 100 °C, 80 °Ré and 373 K.
        assertEquals("|Fahrenheit:Celsius=100,Réaumur=80,Kelvin=373", convert(converter, R.id.rb_fahren, "212"));
        assertEquals("|Réaumur:Fahrenheit=212,Celsius=100,Kelvin=373", convert(converter, R.id.rb_reamur, "80"));
        assertEquals("|Kelvin:Fahrenheit=212,Réaumur=80,Celsius=100", convert(converter, R.id.rb_kelvin, "373"));
        assertEquals("|Celsius:Fahrenheit=212,Réaumur=80,Kelvin=373", convert(converter, R.id.rb_celcius, "100"));
    }

    @Test
    public void converterRefusesAnEmptyFieldOrALonePoint() {
        ConverterFragment converter = converter(open());
        converter.convertButton.performClick();
        assertEquals(context.getString(R.string.cannot_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.cannot_empty), converter.input.getError().toString());
        assertEquals("", converter.fahrenheitResult.getText().toString());

        // A lone point is refused with a not_a_number toast, and the result stays blank.
        converter.input.setText(".");
        converter.convertButton.performClick();
        assertEquals(context.getString(R.string.not_a_number), ShadowToast.getTextOfLatestToast());
        assertEquals("", converter.fahrenheitResult.getText().toString());
    }

    @Test
    public void aboutRowsOpenTheirScreens() {
        MainActivity activity = open();
        activity.navigationView.setSelectedItemId(R.id.nav_about);
        ListView list = shown(activity).getView().findViewById(R.id.lv_help);
        // getCount counts adapter rows, not drawn children, so all four count even when off
        // screen.
        assertEquals(4, list.getCount());
        Class<?>[] screens = {VersionActivity.class, Contact.class, Information.class};
        for (int row = 0; row < screens.length; row++) {
            // performItemClick with a null view still reaches the listener with the row as
            // position and id.
            list.performItemClick(null, row, row);
            assertEquals(screens[row].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The fourth row opens a VIEW intent rather than an app screen.
        list.performItemClick(null, 3, 3);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
