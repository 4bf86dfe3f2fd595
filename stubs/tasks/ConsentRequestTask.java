/*
 * Stand-in for the consent SDK's consent request (outside code). Run on the SDK executor (the main
 * thread): with no connected network it reports error 2 to the failure listener, else it hands a
 * new form to the load listener. The request kind and flag arguments are not needed here.
 */
package tasks;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import consentsdk.FormController;
import consentsdk.FormErrorFactory;
import consentsdk.SdkComponents;
import functions.MutableRef;
import listeners.FormLoadFailureListener;
import listeners.FormLoadSuccessListener;

public final class ConsentRequestTask implements Runnable {
    public final SdkComponents components;
    public final Activity activity;
    public final FormLoadSuccessListener loadListener;
    public final FormLoadFailureListener failureListener;

    public ConsentRequestTask(SdkComponents components, Activity activity, MutableRef params,
            FormLoadSuccessListener loadListener, FormLoadFailureListener failureListener, int kind, boolean flag) {
        this.components = components;
        this.activity = activity;
        this.loadListener = loadListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            failureListener.onConsentFormLoadFailure(new FormErrorFactory("No internet connection.", 2).create());
        } else {
            loadListener.onConsentFormLoaded(new FormController(components, activity));
        }
    }
}
