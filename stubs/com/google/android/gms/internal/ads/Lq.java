// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Lq {
    /** Whether the device is a car (automotive), where the spatializer is not used. */
    public static boolean e(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
    }
}
