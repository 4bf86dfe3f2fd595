// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

/** Wraps a type-3 output; i is set by CustomTabsBuilder.r(). */
public final class o2_2 implements v0_2 {
    public final v0_2 a;
    public final l2_2 b;
    public boolean i;

    public o2_2(v0_2 a, l2_2 b) {
        this.a = a;
        this.b = b;
    }
}
