// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class Yv {
    /** The first n items as a list. */
    public static ow s(int n, Object[] items) {
        return new ow(Arrays.asList(items).subList(0, n));
    }
}
