/*
 * Stand-in for the consent SDK's loaded consent form (outside code): its view and the state the
 * app fills while showing it.
 */
package consentsdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import consent.ConsentFormDismissHandler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FormController {
    public final AtomicBoolean shown = new AtomicBoolean();
    public boolean privacyOptionsForm;
    public final Application application;
    public final FormView formView;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentFormDismissHandler> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public FormController(SdkComponents components, Activity activity) {
        application = components.application;
        formView = new FormView(activity, components, this);
    }

    /** Closes the dialog and drops the lifecycle callbacks. */
    void close() {
        dialog.dismiss();
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        activityHolder.activity = null;
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
