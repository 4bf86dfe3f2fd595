// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import java.util.List;

public class ow {
    public final List<Object> a;

    public ow(List<Object> a) {
        this.a = a;
    }
}
