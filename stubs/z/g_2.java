/*
 * Stand-in for ContextCompat's permission check (outside code), handed to the framework.
 */
package z;

import android.content.Context;
import android.os.Process;

public class g_2 {
    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
