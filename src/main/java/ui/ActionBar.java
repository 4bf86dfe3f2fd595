package ui;

import com.nornetix.nordeto2.R;

/**
 * The action bar type that the AppCompat stand-ins hand out, and the resource ids behind the
 * code's own keys for the toolbar.
 */
public abstract class ActionBar {
    /** Frees what the action bar holds before another replaces it; by default nothing. */
    public void release() {
    }

    public abstract void setHomeAsUpEnabled(boolean enabled);

    public abstract void showHomeButton();

    public abstract void setHomeIndicator(int resId);

    public static Integer resolveId(int key) {
        return switch (key) {
            case 11101 -> R.id.toolbar;
            case 11102 -> R.id.iv_favorite_icon;
            case 11103 -> R.id.iv_share_icon;
            case 11104 -> R.id.iv_setting_icon;
            case 13101 -> R.drawable.ic_back;
            case 90001 -> R.string.app_title;
            default -> throw new IllegalArgumentException("Unknown key " + key);
        };
    }
}
