// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class Wv extends ow {
    public Wv() {
        super(List.of());
    }
}
