/*
 * Routes a dialog button click to one of several actions. The action is chosen by an integer code
 * fixed at construction, and the untyped target is cast to the type that code expects. Code 0
 * restarts the consent update on a ConsentHelper, 1 stores the clicked item index, 2 runs a
 * DialogAction, 3 opens a help page from a Context, and any other code finishes a barcode capture
 * activity.
 */
package consent;

import adsutil.DialogAction;
import adsutil.InfoDialog;
import adsutil.UriLauncher;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.nornetix.nordeto2.barcode.BarcodeCaptureActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActionClickListener implements android.content.DialogInterface.OnClickListener {

    public final int actionType;
    /**
     * Must match the type actionType expects; a mismatch fails with ClassCastException only at
     * click time.
     */
    public final Object target;

    public ActionClickListener(int type, Object caller) {
        actionType = type;
        target = caller;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        switch (actionType) {
            case 0:  // Retry Consent
                ((ConsentHelper) target).requestConsentInfoUpdate();
                dialog.dismiss();
                break;

            case 1:  // Remember selected item
                ((AtomicInteger) target).set(item);
                break;

            case 2:  // Delegate to the target action
                ((DialogAction) target).perform();
                break;

            case 3:  // Open help page
                String url = "https://support.google.com/dfp_premium/answer/7160685#push";
                UriLauncher.open((Context) target, Uri.parse(url));
                break;

            default:  // Barcode capture finish
                ((BarcodeCaptureActivity) target).finish();
                break;
        }
    }

    public ActionClickListener(InfoDialog dialog, Context context) {
        actionType = 3;
        target = context;
    }
}
