// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

/** Builder of a z4 record; the record i is always writable here. */
public final class IC {
    public final z4 i = new z4();

    public void d() {
    }
}
