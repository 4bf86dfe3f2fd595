/*
 * Stand-in for AndroidX SplashScreen's installer (outside code), API 31 and up.
 */
package I;

import android.app.Activity;

public class b_2 {
    public b_2(Activity activity) {
    }

    /** Installs the splash screen: the app's theme names no post-splash theme, so it stays. */
    public void t() {
    }
}
