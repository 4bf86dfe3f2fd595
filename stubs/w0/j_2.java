/*
 * Stand-in for AndroidX SplashScreen's installer (outside code) below API 31.
 */
package w0;

import android.app.Activity;

import I.b_2;

public final class j_2 extends b_2 {
    public j_2(int kind, Activity activity) {
        super(activity);
    }
}
