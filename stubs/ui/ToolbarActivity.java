/*
 * Stand-in for AppCompat's activity (outside code): a framework Activity with the compat delegate
 * and the support action bar it holds.
 */
package ui;

import android.app.Activity;

public class ToolbarActivity extends Activity {
    public CompatDelegate delegate;

    public CompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate(this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().actionBar;
    }
}
