/*
 * Stand-in for ActivityCompat's rationale check on API 31 (outside code), handed to the framework.
 */
package z;

import android.app.Activity;

public class b_2 {
    public static boolean b(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
