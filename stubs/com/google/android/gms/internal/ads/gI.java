// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

public final class gI {
    public gI(int groupIndex, na group, int index, kI trackInfo, int support, boolean flag, fI factory) {
    }
}
