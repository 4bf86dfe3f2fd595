/*
 * Stand-in for ActivityCompat's rationale check on API 32 and later (outside code), handed to
 * the framework.
 */
package z;

import android.app.Activity;

public class c {
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
