package consent;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nornetix.nordeto2.SaveQRActivity;

import java.util.HashMap;

import functions.MutableRef;

/**
 * Global layout listener to detect keyboard visibility changes.
 *
 * <h3>How It Works:</h3>
 * <ol>
 *   <li>Compares the root view's visible frame with its total height.</li>
 *   <li>If the difference in DP is &gt; 200, the keyboard is assumed to be visible.</li>
 *   <li>When visibility changes, it toggles a button container on the hosting Activity.</li>
 * </ol>
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final HashMap activityCache = new HashMap<>();

    /**
     * Device's display density, used to convert pixels to DP.
     */
    public float density;

    /**
     * Root view of the window (usually decorView), used for visibility calculations.
     */
    public View rootView;

    /**
     * Last known visibility state to avoid redundant work/UI updates.
     */
    public Boolean lastVisible;

    /**
     * Holder of the hosting Activity so callbacks can update UI.
     */
    public MutableRef activityRef;

    /**
     * Compute and emit keyboard visibility changes.
     *
     * <p>
     * This method runs on {@code onGlobalLayout}. It calculates the keyboard height in DP by
     * comparing the root view height with the "visible display frame" height. If the difference is
     * greater than ~200 dp, we treat it as keyboard visibility. On transitions, it toggles the
     * hosting Activity's button container via {@code setVisibility(...)}.
     *
     * </p>
     */
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The subtraction is in pixels before dividing by density. For example, a 2400 px root
        // with a 1500 px visible frame at density 3.0 gives 300 dp, which counts as visible.
        float dpHeight = (rootView.getRootView().getHeight() - (r.bottom - r.top)) / density;
        boolean isVisible = dpHeight > 200;
        // With no holder nothing is updated and lastVisible stays null. Once a holder is set, the
        // first measurement always applies and later ones apply only on a change.
        if (activityRef != null && (lastVisible == null || isVisible != lastVisible)) {
            lastVisible = isVisible;

            // The held value must be a SaveQRActivity, or this throws ClassCastException.
            SaveQRActivity activity = (SaveQRActivity) activityRef.value;
            // Buttons are hidden while the keyboard is up and restored when it closes.
            if (isVisible) {
                activity.container.setVisibility(View.GONE);
            }else{
                activity.container.setVisibility(View.VISIBLE);
            }
        }
    }
}
