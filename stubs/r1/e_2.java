/*
 * Stand-in for GoogleApiAvailability (outside code): checks the installed Play services package
 * through the PackageManager and builds the error dialog for a non-zero status.
 */
package r1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class e_2 {
    public static final e_2 d = new e_2();

    /** 0 when Play services is installed at minVersion or later, 1 when missing, 2 when too old. */
    public int c(Context context, int minVersion) {
        try {
            int version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return version < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** The dialog for status code: its button opens the store page for requestCode. */
    public Dialog d(Activity activity, int code, int requestCode, DialogInterface.OnCancelListener onCancel) {
        return new AlertDialog.Builder(activity)
                .setMessage(code == 1 ? "This app needs Google Play services, which is missing."
                        : "This app needs an update of Google Play services.")
                .setPositiveButton(code == 1 ? "Get" : "Update", (dialog, which) -> activity.startActivityForResult(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")), requestCode))
                .setOnCancelListener(onCancel)
                .create();
    }
}
