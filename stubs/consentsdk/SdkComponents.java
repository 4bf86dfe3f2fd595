/*
 * Stand-in for the consent SDK's component graph (outside code): one per application, holding
 * the executor that runs requests (the main thread here) and the provider of the consent state.
 */
package consentsdk;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;

public final class SdkComponents {
    private static SdkComponents instance;

    public final Application application;
    public final Executor executor = MainThread.handler::post;
    public final ComponentProvider consentInfoProvider;

    private SdkComponents(Application application) {
        this.application = application;
        ConsentState state = new ConsentState(this);
        consentInfoProvider = () -> state;
    }

    /** The components of the context's application, made on first use. */
    public static synchronized SdkComponents from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new SdkComponents(application);
        }
        return instance;
    }
}
