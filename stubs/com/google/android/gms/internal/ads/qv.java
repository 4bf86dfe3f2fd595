// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

public final class qv {
    public static final Object a = new Object();
}
