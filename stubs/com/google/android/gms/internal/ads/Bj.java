// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class Bj {
    public static void o(Object value) {
        Objects.requireNonNull(value);
    }
}
