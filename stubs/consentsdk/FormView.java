/*
 * Stand-in for the consent SDK's form view (outside code): a plain view with one button
 * (android.R.id.button1) whose click stores OBTAINED, closes the dialog and tells the dismiss
 * listener with no error.
 */
package consentsdk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

public final class FormView extends LinearLayout {
    public final SdkComponents components;
    public final Handler handler = MainThread.handler;

    FormView(Context context, SdkComponents components, FormController form) {
        super(context);
        this.components = components;
        Button button = new Button(context);
        button.setId(android.R.id.button1);
        button.setText("Consent");
        button.setOnClickListener(v -> {
            ((ConsentState) components.consentInfoProvider.get()).setConsentStatus(3);
            form.close();
            form.dismissListener.getAndSet(null).onFormDismissed(null);
        });
        addView(button);
    }

    /** Passes a form event on; this stand-in only logs it. */
    public void dispatchEvent(String name, String args) {
        Log.d("FormView", name + " " + args);
    }
}
