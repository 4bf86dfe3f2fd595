/*
 * Stand-in for the consent SDK's form-loaded listener (outside code).
 */
package listeners;

import consentsdk.FormController;

public interface FormLoadSuccessListener {
    void onConsentFormLoaded(FormController form);
}
