/*
 * Stand-in for AppCompat's window decor action bar (outside code): hands on to the framework
 * ActionBar of the window.
 */
package ui;

public final class DecorActionBar extends ActionBar {
    public final android.app.ActionBar bar;

    public DecorActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    @Override
    public void showHomeButton() {
        bar.setHomeButtonEnabled(true);
    }

    @Override
    public void setHomeIndicator(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }
}
