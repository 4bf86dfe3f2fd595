/*
 * Stand-in for ActivityCompat's API 23 permission calls (outside code), handed to the framework.
 */
package z;

import android.app.Activity;

public class a_2 {
    /** Asks for permissions; the answer comes to onRequestPermissionsResult with requestCode. */
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean c(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
