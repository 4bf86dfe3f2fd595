// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

public final class M3 {
}
