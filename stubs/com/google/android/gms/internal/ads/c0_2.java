// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

public interface c0_2 {
    void r();

    void t(o0_2 seekMap);

    v0_2 u(int id, int type);
}
