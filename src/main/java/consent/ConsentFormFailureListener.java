/*
 * Handles a failed consent form load by offering the user a Retry or Skip dialog, at most five
 * times per ConsentHelper. Retry calls requestConsentInfoUpdate again through ActionClickListener
 * code 0, which starts another load that may fail and land here again. Skip only dismisses the
 * dialog.
 */
package consent;

import android.content.Context;

import alert.DialogFields;

import com.google.android.gms.internal.clearcut.b0_2;
import com.nornetix.nordeto2.R;

import dialog.DialogBuilder;
import listeners.FormLoadFailureListener;
import app.logging.Logger;

public final class ConsentFormFailureListener implements FormLoadFailureListener {

    public final ConsentHelper owner;
    public ConsentFormFailureListener(ConsentHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onConsentFormLoadFailure(b0_2 formError) {
        Logger.debug("onConsentFormLoadFailure: count=%s",  owner.retryCount );
        // retryCount counts every failure, including those past the limit. Counts 0 to 4 show the
        // dialog; from the sixth failure on, nothing is shown and nothing here starts ads.
        if ( owner.retryCount < 5) {
            // Ask the user whether to retry loading the consent form
            Logger.debug("showPopupTryAgain()");
            Context context = owner.activity;
            DialogBuilder builder = new DialogBuilder(context);
            DialogFields fields = (DialogFields) builder.params;
            fields.title = context.getResources().getString(R.string.title_retry);
            fields.message = context.getResources().getString(R.string.msg_retry);
            fields.iconId = R.drawable.ic_popup;
            String positiveText = context.getResources().getString(R.string.cmd_retry);
            ActionClickListener retryListener = new ActionClickListener(0, owner);
            fields.positiveText = positiveText;
            fields.positiveListener = retryListener;

            //---set cancel for onSkip
            String negativeText = context.getResources().getString(R.string.cmd_skip);
            DialogDismissListener skipListener = new DialogDismissListener(2);
            fields.negativeText = negativeText;
            fields.negativeListener = skipListener;
            builder.create().show();
        }
        // Incremented after the check, so the first failure sees 0.
        owner.retryCount++;
    }
}
