/*
 * Handles a click in one of two ways, chosen by which constructor built the listener. Action 0
 * builds the store link from the package name and opens it in a separate task. If no app can open
 * it, a short toast is shown; the dialog is then dismissed either way. Action 1 resets the stored
 * consent state and shows a long toast, and that branch does not dismiss the dialog.
 */
package consent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import callbacks.ToastTask;
import config.AppSettings;
import consentsdk.ComponentProvider;
import consentsdk.ConsentState;
import consentsdk.SdkComponents;
import com.nornetix.nordeto2.R;
import app.logging.Logger;
import rating.RateDialog;
import util.UiCompat;

/**
 * Shared listener for:
 * 1. action 0 -> open the store page of the app
 * 2. action 1 -> reset user consent
 */
public final class RateOrResetClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Activity activity;


    public RateOrResetClickListener(RateDialog mode, Activity activity) {
        this.action = 0;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (action) {
            case 0:
                AppSettings.ensureInitialized();
                try {
                    String link = "https://apps.samsung.com/appquery/appDetail.as?appId=" + activity.getPackageName();
                    Logger.debug(" uri : %s", link);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    // Together these flags open the store page in its own new document task and
                    // keep it out of the history stack, so returning leaves this activity as it
                    // was.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    int messageId = UiCompat.getMessageResId(90004);
                    String message = activity.getResources().getString(messageId);
                    activity.runOnUiThread(new ToastTask(activity, message, Toast.LENGTH_SHORT));
                }
                dialog.dismiss();
                break;

            default:
                Logger.debug("requestConsentReset()");
                ((ConsentState) ((ComponentProvider) SdkComponents.from(activity).consentInfoProvider).get()).reset();
                // Inform the user on the UI thread
                String message = activity.getResources().getString(R.string.msg_consent_reset);
                // Posted with runOnUiThread, so the toast shows even when the click arrives off
                // the UI thread.
                activity.runOnUiThread(new ToastTask(activity, message, Toast.LENGTH_LONG));
                break;
        }
    }

    public RateOrResetClickListener(Activity activity) {
        this.action = 1;
        this.activity = activity;
    }
}
