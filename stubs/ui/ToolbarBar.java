/*
 * Stand-in for AppCompat's toolbar action bar (outside code): the action bar that a Toolbar view
 * provides; the home-as-up indicator becomes the toolbar's navigation icon.
 */
package ui;

import android.view.Window;
import android.widget.Toolbar;

public final class ToolbarBar extends ActionBar {
    public final Toolbar toolbar;
    /** Hands the toolbar's menu item clicks on to the activity. */
    public final Toolbar.OnMenuItemClickListener menuCallback;
    public boolean homeAsUp;

    public ToolbarBar(Toolbar toolbar, CharSequence title, CompatDelegate.WindowCallback callback) {
        this.toolbar = toolbar;
        if (toolbar.getTitle() == null) {
            toolbar.setTitle(title);
        }
        menuCallback = item -> callback.target.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(menuCallback);
    }

    @Override
    public void setHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
    }

    /** A toolbar's home button is its navigation button, already enabled. */
    @Override
    public void showHomeButton() {
    }

    @Override
    public void setHomeIndicator(int resId) {
        if (homeAsUp) {
            toolbar.setNavigationIcon(resId);
        }
    }
}
