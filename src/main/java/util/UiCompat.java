package util;

import android.view.Window;

import com.nornetix.nordeto2.R;

/**
 * Window insets for the consent dialog, and the message ids behind the code's own keys.
 */
public final class UiCompat {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }

    public static int getMessageResId(int key) {
        return switch (key) {
            case 90004 -> R.string.msg_no_store;
            default -> throw new IllegalArgumentException("Unknown key " + key);
        };
    }
}
