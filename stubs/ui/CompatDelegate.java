/*
 * Stand-in for AppCompat's activity delegate (outside code): holds the activity's action bar and
 * hands the rest on to the framework Activity.
 */
package ui;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public final class CompatDelegate {
    public final Object host;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public CompatDelegate(Activity host) {
        this.host = host;
        this.title = host.getTitle();
        this.windowCallback = new WindowCallback(host);
    }

    /** A window that has the action bar feature supplies the decor action bar. */
    public void ensureSubDecor() {
        Activity activity = (Activity) host;
        if (actionBar == null && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            actionBar = new DecorActionBar(activity.getActionBar());
        }
    }

    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }

    /** Stand-in for AppCompat's window callback: the activity, and the action bar's menu callback. */
    public static final class WindowCallback {
        public final Window.Callback target;
        public Object actionBarCallback;

        public WindowCallback(Window.Callback target) {
            this.target = target;
        }
    }
}
