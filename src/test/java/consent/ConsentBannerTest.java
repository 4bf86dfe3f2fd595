/*
 * Robolectric tests of the consent form and the banner ad on the main, save and list screens. The
 * consent status is read through the ConsentState behind SdkComponents. Tests call reset on it at
 * the end of each round, because a stored answer carries over to screens opened later in the same
 * test. The consent helper sets the network country before answering the form, which is what the
 * collapsible-banner test varies.
 */
package consent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.BannerView;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;
import collapsible.CollapsibleAds;
import com.nornetix.nordeto2.NordeToMainActivity;
import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.SaveQRActivity;
import com.nornetix.nordeto2.ShowListQRActivity;
import consentsdk.ConsentState;
import consentsdk.SdkComponents;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentBannerTest {

    private static Activity start(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static ConsentState state(Activity activity) {
        // The provider's value is cast to ConsentState so the test can read the status and reset
        // it.
        return (ConsentState) SdkComponents.from(activity).consentInfoProvider.get();
    }

    private static BannerView banner(Activity activity) {
        // The banner is taken as the first child of the ad container.
        return (BannerView) ((ViewGroup) activity.findViewById(R.id.adContainerView)).getChildAt(0);
    }

    /** Answers the form shown on the screen, in the given network country; returns the banner. */
    private static BannerView consent(Activity activity, String country) {
        // The country is set before the form is answered, so the banner request built afterwards
        // sees it.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkCountryIso(country);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // button1 is the platform id of a dialog's positive button.
        form.findViewById(android.R.id.button1).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(form.isShowing());
        return banner(activity);
    }

    private static void click(AlertDialog popup, int button) {
        popup.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void answeredFormStoresConsentAndEachScreenThenShowsItsBanner() {
        // Screens and their expected unit strings are paired by index.
        Class<?>[] screens = {NordeToMainActivity.class, SaveQRActivity.class, ShowListQRActivity.class};
        int[] units = {R.string.SS_QRS2_main, R.string.SS_QRS2_save, R.string.SS_QRS2_list};
        for (int i = 0; i < 3; i++) {
            Activity activity = start(screens[i].asSubclass(Activity.class));
            assertEquals(0, state(activity).getConsentStatus());
            BannerView banner = consent(activity, "");
            // Answering the form moves the status from 0 to 3.
            assertEquals(3, state(activity).getConsentStatus());
            assertEquals(activity.getString(units[i]), ((TextView) banner.getChildAt(0)).getText().toString());

            Dialog form = ShadowDialog.getLatestDialog();
            // The index wraps with modulo 3, so after the list screen the main screen is opened
            // again.
            Activity later = start(screens[(i + 1) % 3].asSubclass(Activity.class));
            // Because the same dialog is still the latest, the later screen shows its banner
            // without asking again.
            assertSame(form, ShadowDialog.getLatestDialog());
            assertEquals(later.getString(units[(i + 1) % 3]), ((TextView) banner(later).getChildAt(0)).getText().toString());
            state(later).reset();
        }
    }

    @Test
    public void offlineFailureOffersRetryFiveTimesAndSkipCloses() {
        // With no active network the consent request fails, which brings up the retry popup.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start(NordeToMainActivity.class);
        for (int failure = 1; failure <= 5; failure++) {
            AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(popup.isShowing());
            click(popup, DialogInterface.BUTTON_POSITIVE);
            assertFalse(popup.isShowing());
            // Retries 1 to 4 each put up a new popup. After the fifth, none appears.
            assertEquals(failure < 5, ShadowAlertDialog.getLatestAlertDialog() != popup);
        }

        start(SaveQRActivity.class);
        // A new screen offers the popup again while offline. Its negative button closes it and
        // shows nothing new.
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        click(popup, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(popup.isShowing());
        assertSame(popup, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void collapsibleOnlyForListedUnitInListedCountryOnce() {
        // shownAdUnits is static, so it is cleared to keep earlier tests from counting as already
        // shown.
        CollapsibleAds.shownAdUnits.clear();
        // Traced through the rows: "us" on main gives no collapsible banner, and "TH" on the save
        // screen gives none either. The first "th" on main gives a collapsible banner, and the
        // repeat on main gives none because it has already been shown once. The second row differs
        // from the third in both screen and letter case.
        String[] countries = {"us", "TH", "th", "th"};
        Class<?>[] screens = {NordeToMainActivity.class, SaveQRActivity.class, NordeToMainActivity.class, NordeToMainActivity.class};
        boolean[] collapsible = {false, false, true, false};
        for (int i = 0; i < 4; i++) {
            Activity activity = start(screens[i].asSubclass(Activity.class));
            BannerView banner = consent(activity, countries[i]);
            // A collapsible banner is marked by the request extra "collapsible" set to "bottom".
            assertEquals(collapsible[i], "bottom".equals(banner.request.extras.getString("collapsible")));
            state(activity).reset();
        }
    }
}
