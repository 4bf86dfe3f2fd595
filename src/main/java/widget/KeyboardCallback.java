package widget;

import com.nornetix.nordeto2.SaveQRActivity;

import functions.MutableRef;

/**
 * Holds the save screen for KeyboardVisibilityListener, which hides its buttons while the
 * keyboard is up.
 */
public final class KeyboardCallback extends MutableRef {
    public KeyboardCallback(SaveQRActivity activity) {
        value = activity;
    }
}
