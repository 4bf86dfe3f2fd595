/*
 * Drives the toolbar on the main, save and list screens under Robolectric, checking the title, its
 * color and the three icons, then each action. Rate opens the store page, or shows a toast when no
 * app can take the link. Share sends a chooser carrying the store link, setting resets consent,
 * and the navigation button finishes the screen. After each click the main looper is drained, so
 * posted work and dialogs settle before the asserts run.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.nornetix.nordeto2.NordeToMainActivity;
import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.SaveQRActivity;
import com.nornetix.nordeto2.ShowListQRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
    /**
     * Depth-first search that returns the view itself, or its first descendant of the given type
     * in child order, or null when none matches.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread, such as showing a dialog,
        // before the caller inspects the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog clickForDialog(Activity activity, int id) {
        click(activity.findViewById(id));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void toolbarOnEachScreenShowsTitleBackAndIconsAndItsActionsWork() {
        String store = "https://apps.samsung.com/appquery/appDetail.as?appId=com.nornetix.nordeto2";
        for (Class<? extends Activity> screen : java.util.List.of(NordeToMainActivity.class, SaveQRActivity.class, ShowListQRActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Consent is UNKNOWN (at the start, then after each reset), so the form shows.
            Dialog form = ShadowDialog.getLatestDialog();
            assertTrue(form.isShowing());
            // Clicks the first Button found in the form's view tree to get the consent form out of
            // the way before the toolbar is checked.
            click(first(form.getWindow().getDecorView(), Button.class));

            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertEquals(activity.getString(R.string.app_title), toolbar.getTitle());
            assertEquals(activity.getColor(R.color.toolbar_title), first(toolbar, TextView.class).getCurrentTextColor());
            for (int id : new int[] {R.id.iv_favorite_icon, R.id.iv_share_icon, R.id.iv_setting_icon}) {
                assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            }

            AlertDialog rate = clickForDialog(activity, R.id.iv_favorite_icon);
            click(rate.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
            // checkActivities(true) makes startActivity throw when nothing resolves the intent.
            // The second rate tap relies on that to reach the no-store toast, and the check is
            // switched off again afterwards.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            rate = clickForDialog(activity, R.id.iv_favorite_icon);
            click(rate.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(activity.getString(R.string.msg_no_store), ShadowToast.getTextOfLatestToast());
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

            click(activity.findViewById(R.id.iv_share_icon));
            // The chooser wraps the share intent under EXTRA_INTENT, so the test unwraps it to
            // check the action and the text.
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(store));

            click(clickForDialog(activity, R.id.iv_setting_icon).getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(activity.getString(R.string.msg_consent_reset), ShadowToast.getTextOfLatestToast());

            // The first ImageButton inside the toolbar is taken as its navigation button.
            click(first(toolbar, ImageButton.class));
            assertTrue(activity.isFinishing());
        }
    }
}
