/*
 * Receives the result when a shown consent form closes. It logs the current consent status, then
 * either logs the error details or, when there was no error, sets up the banner through
 * ConsentHelper.initializeAds.
 */
package consent;

import com.google.android.gms.internal.clearcut.b0_2;

import app.logging.Logger;

public final class ConsentFormDismissHandler {

    public final ConsentFormLoadListener owner;
    public ConsentFormDismissHandler(ConsentFormLoadListener owner) {
        this.owner = owner;
    }

    public final void onFormDismissed(b0_2 formError) {
        Logger.debug("onConsentFormDismissed()");
        ConsentHelper helper = owner.helper;

        ConsentHelper.logConsentStatus(helper, "consentInformation.getConsentStatus()", helper.consentInformation.getConsentStatus());

        // A null error means a normal close; only that case starts ads.
        if (formError != null) { //on error
            Logger.debug("formError.getErrorCode() = %s", formError.a);
            Logger.debug("formError.getMessage() = %s", formError.b);
            Logger.debug("formError.toString() = %s", formError.toString());
        } else {
            ConsentHelper.initializeAds(helper);
        }
    }
}
