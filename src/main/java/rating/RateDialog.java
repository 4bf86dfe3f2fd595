/*
 * Builds a rating prompt whose positive button hands both this dialog and the activity to
 * RateOrResetClickListener. The negative button has no listener, so it only closes the dialog.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.nornetix.nordeto2.R;

import consent.RateOrResetClickListener;

/**
 * Asks for a rating; its button opens the app's store page.
 */
public final class RateDialog extends AlertDialog {
    public RateDialog(Activity activity) {
        super(activity);
        setTitle(R.string.title_rate);
        setMessage(activity.getString(R.string.msg_rate));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.cmd_rate), new RateOrResetClickListener(this, activity));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.cmd_cancel), (DialogInterface.OnClickListener) null);
    }
}
