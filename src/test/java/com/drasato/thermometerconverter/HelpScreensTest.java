/*
 * Drives the Help, Contact and Information screens under Robolectric. It checks which activity
 * each row tap, Up or Back starts, whether the banner and interstitial ads appear, and what the
 * contact form hands to the mail chooser. Ads are seen only through log lines under the tag Ads.
 * Pro status comes from becomePro, which relies on ProScreenTest's helpers. Every activity is
 * built through start, which also drains the main looper so that posted work has run before any
 * assertion.
 */
package com.drasato.thermometerconverter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityClient;
import android.app.IActivityClientController;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import f.b.a.a.d_2;

/** The help menu and the contact and information screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    @After
    public void freeAgain() {
        // becomePro adds to the static d_2.owned, so it is emptied after every test; otherwise
        // later tests would see a pro user.
        d_2.owned.clear();
    }

    // Help

    @Test
    public void helpListsContactInformationAndRating() {
        ListView list = start(Help.class).findViewById(R.id.lv_help);
        // getChildCount counts laid-out rows, so all three rows must fit on screen.
        assertEquals(3, list.getChildCount());
        int[] labels = {R.string.contact_us, R.string.app_information, R.string.rate_us};
        for (int row = 0; row < 3; row++) {
            assertEquals(list.getContext().getString(labels[row]), ((TextView) list.getChildAt(row)).getText().toString());
        }
    }

    @Test
    public void helpRowsOpenContactInformationAndTheStorePage() {
        // Each clickRow builds a fresh Help, so the three taps never share one queue of started
        // activities.
        assertEquals(Contact.class.getName(), clickRow(0).getComponent().getClassName());
        assertEquals(Information.class.getName(), clickRow(1).getComponent().getClassName());
        // The rating row opens a VIEW intent rather than a named screen.
        assertEquals(Intent.ACTION_VIEW, clickRow(2).getAction());
    }

    @Test
    public void helpUpGoesToMain() {
        assertEquals(MainActivity.class.getName(), pressUp(start(Help.class)).getComponent().getClassName());
    }

    @Test
    public void freeUserSeesTheBannerLoaded() {
        View banner = banner(start(Help.class));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(adsLogged("banner loaded"));
    }

    @Test
    public void proUserGetsNoBanner() throws Exception {
        becomePro();
        // With a pro purchase the container still holds the AdView, but hidden, and no load is
        // logged.
        assertEquals(View.GONE, banner(start(Help.class)).getVisibility());
        assertFalse(adsLogged("banner loaded"));
    }

    // Contact

    @Test
    public void sendHandsTheMailToTheChooserAndCloses() {
        Contact contact = start(Contact.class);
        type(contact, R.id.et_emailct, "me@example.org");
        // A newline and a trailing space check that the body is passed on untouched.
        type(contact, R.id.et_messageemailct, "It reads 0 °C\nall day ");
        contact.findViewById(R.id.btn_sendemailct).performClick();

        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(contact.getString(R.string.send_mail), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[] {"admin@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject was never typed, so an empty string, not null, is expected.
        assertEquals("", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It reads 0 °C\nall day ", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void withoutMailAppSendToastsAndKeepsTheForm() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Contact contact = start(Contact.class);
        type(contact, R.id.et_subjekEmailct, "Sensor");
        contact.findViewById(R.id.btn_sendemailct).performClick();

        assertEquals(contact.getString(R.string.there_is_no_email_client_installed), ShadowToast.getTextOfLatestToast());
        // The typed subject survives, so the form is not reset when sending fails.
        assertEquals("Sensor", ((EditText) contact.findViewById(R.id.et_subjekEmailct)).getText().toString());
        assertFalse(contact.isFinishing());
    }

    @Test
    public void contactBackShowsTheInterstitialToAFreeUserAndCloses() {
        Contact contact = start(Contact.class);
        contact.onBackPressed();
        assertTrue(adsLogged("interstitial shown"));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactBackSparesAProUserTheInterstitial() throws Exception {
        becomePro();
        Contact contact = start(Contact.class);
        // A pro user skips the ad, yet Back still closes the screen.
        contact.onBackPressed();
        assertFalse(adsLogged("interstitial shown"));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactUpGoesToHelp() {
        assertEquals(Help.class.getName(), pressUp(start(Contact.class)).getComponent().getClassName());
    }

    // Information

    @Test
    public void informationShowsTheVersion() {
        Information information = start(Information.class);
        // The version text is the version_sy label, a space and 1.0.1.
        assertEquals(information.getString(R.string.version_sy) + " 1.0.1",
                ((TextView) information.findViewById(R.id.tv_versi)).getText().toString());
    }

    @Test
    public void informationBackShowsTheInterstitialAndCloses() {
        Information information = start(Information.class);
        information.onBackPressed();
        assertTrue(adsLogged("interstitial shown"));
        assertTrue(information.isFinishing());
    }

    // Helpers

    private static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume and makes it visible; idling
        // then runs whatever was posted to the main looper.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row of the help list and returns what it started. */
    private static Intent clickRow(int row) {
        Help help = start(Help.class);
        // performItemClick returns true only when the list has a click listener, so this also
        // proves that one is set.
        assertTrue(shadowOf((ListView) help.findViewById(R.id.lv_help)).performItemClick(row));
        return shadowOf(help).getNextStartedActivity();
    }

    /**
     * Taps the toolbar's Up arrow and returns the intent handed to the system to go up to. Robolectric's
     * system answers navigateUpTo with false and records nothing, so a stand-in controller records it.
     */
    private static Intent pressUp(Activity activity) {
        // A one-slot array lets the lambda record the intent, because a captured local must be
        // effectively final.
        Intent[] up = new Intent[1];
        IActivityClientController recorder = (IActivityClientController) Proxy.newProxyInstance(
                IActivityClientController.class.getClassLoader(), new Class<?>[] {IActivityClientController.class},
                (proxy, method, args) -> {
                    // The cast takes the second argument as the Up intent; navigateUpTo answers
                    // true, other boolean calls false, int calls 0 and everything else null.
                    boolean navigate = method.getName().equals("navigateUpTo");
                    if (navigate) up[0] = (Intent) args[1];
                    return method.getReturnType() == boolean.class ? navigate
                            : method.getReturnType() == int.class ? 0 : null;
                });
        // setActivityClientController returns the previous controller, which finally puts back so
        // later tests get the real one.
        IActivityClientController system = ActivityClient.setActivityClientController(recorder);
        try {
            // android.R.id.home is the item behind the toolbar's Up arrow.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        } finally {
            ActivityClient.setActivityClientController(system);
        }
        return up[0];
    }

    private static View banner(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        // Exactly one child, an AdView, must sit in the container, so a duplicate banner fails
        // here.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        return container.getChildAt(0);
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static boolean adsLogged(String start) {
        // Matches by prefix, so log lines that add details after the phrase still count.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith(start));
    }

    /** Hands the store a paid monthly subscription whose stored expiry lies ten days ahead. */
    private static void becomePro() throws Exception {
        // Ten days ahead clears ProScreenTest's rule that an expiry of today or earlier does not
        // make a user pro.
        ProScreenTest.ownMonthlyPlan(RuntimeEnvironment.getApplication(), 10);
    }
}
