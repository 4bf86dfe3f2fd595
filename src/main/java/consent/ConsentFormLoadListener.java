/*
 * Receives a loaded consent form, keeps it on the ConsentHelper, then either skips it or presents
 * it. When the consent status is neither REQUIRED nor UNKNOWN, ads start at once. Otherwise the
 * form is shown at most once, on the main thread, in a non-cancelable translucent dialog that
 * fills the screen. Failures on the show path, except the thread check, go to a
 * ConsentFormDismissHandler, which logs them without starting ads. A normal close later reaches
 * the same handler, which then starts ads.
 */
package consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import consentsdk.ComponentTask;
import consentsdk.FormController;
import consentsdk.FormErrorFactory;
import consentsdk.FormLifecycleCallbacks;
import consentsdk.FormView;
import consentsdk.SdkComponents;
import listeners.FormLoadSuccessListener;
import app.logging.Logger;
import util.UiCompat;

import java.util.Objects;

/**
 * Listener for consent form load success. Wraps a ConsentHelper reference
 * and shows the loaded form in a full-screen dialog.
 */
public final class ConsentFormLoadListener implements FormLoadSuccessListener {

    public final ConsentHelper helper;
    public ConsentFormLoadListener(ConsentHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onConsentFormLoaded(FormController loadedForm) {
        // Stored before the status check, so the helper holds the form even when it is not shown.
        helper.consentForm = loadedForm; // Save loaded form

        ConsentHelper.logConsentStatus(helper, "loadForm() : consentInformation.getConsentStatus()", helper.consentInformation.getConsentStatus());

        // Only show the form while the status is REQUIRED (2) or UNKNOWN (0)
        if (helper.consentInformation.getConsentStatus() != 2 && helper.consentInformation.getConsentStatus() != 0) {
            // NOT_REQUIRED (1) and OBTAINED (3) need no form: the banner is set up at once.
            Logger.debug("loadForm: \u0e44\u0e21\u0e48\u0e04\u0e27\u0e23\u0e21\u0e35 log \u0e1a\u0e23\u0e23\u0e17\u0e31\u0e14\u0e19\u0e35\u0e49");
            ConsentHelper.initializeAds(helper);
            return;
        }

        FormController consentForm = helper.consentForm;
        Activity activity = helper.activity;
        ConsentFormDismissHandler dismissHandler = new ConsentFormDismissHandler(this);
        // Off the main thread the show path throws IllegalStateException instead of reporting
        // through the dismiss handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // shown flips to true only once per form. A repeat show is reported as error code 3, with
        // a message that depends on privacyOptionsForm.
        if (!consentForm.shown.compareAndSet(false, true)) {
            dismissHandler.onFormDismissed(new FormErrorFactory(
                    consentForm.privacyOptionsForm ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.",
                    3).create());
            return;
        }
        FormView formView = consentForm.formView;
        SdkComponents components = formView.components;
        Objects.requireNonNull(components);
        ComponentTask task = new ComponentTask(components, 0);
        Handler formHandler = formView.handler;
        formHandler.post(task);
        FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, activity);
        // The lifecycle callbacks are registered with the application and also kept on the form,
        // tied to this activity.
        consentForm.application.registerActivityLifecycleCallbacks(callbacks);
        consentForm.lifecycleCallbacks.set(callbacks);
        consentForm.activityHolder.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(consentForm.formView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A dialog without a window is reported as error code 3, so ads are not started.
        if (window == null) {
            dismissHandler.onFormDismissed(new FormErrorFactory("Activity with null windows is passed in.", 3).create());
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        UiCompat.setFitsSystemWindows(window, false);
        // Attached before show, so the closing of the form reaches the handler.
        consentForm.dismissListener.set(dismissHandler);
        dialog.show();
        consentForm.dialog = dialog;
        // Signals the form view that the message is on screen, only after the dialog is shown and
        // stored.
        consentForm.formView.dispatchEvent("UMP_messagePresented", "");
    }
}
