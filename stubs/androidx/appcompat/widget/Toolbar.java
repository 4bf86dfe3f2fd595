/*
 * Stand-in for AppCompat's Toolbar widget (outside code): hands on to the framework Toolbar.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This toolbar has no collapsible action views for back to close, so nothing registers. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
