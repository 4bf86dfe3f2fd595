// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

public final class Sv {
    /** The capacity for needed slots: length while it fits, else doubled (or needed if more). */
    public static int d(int length, int needed) {
        return needed > length ? Math.max(needed, length * 2) : length;
    }
}
