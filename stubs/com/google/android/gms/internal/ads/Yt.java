// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

public final class Yt {
    /** Throws when the named value is negative. */
    public static void h(String name, int value) {
        if (value < 0) throw new IllegalArgumentException(name + " < 0: " + value);
    }
}
