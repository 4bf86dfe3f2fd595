package util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public final class AppUtils {
    /**
     * The manifest's versionName, or an empty string when the package can not be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
