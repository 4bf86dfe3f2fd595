// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

/** A log record: the values report() sets. */
public final class z4 {
    public String packageName, stackTrace, exceptionName, details, label;
    public long timeMs;
    public int counter;

    public static IC w() {
        return new IC();
    }

    public static void x(z4 r, String v) { r.packageName = v; }
    public static void B(z4 r, long v) { r.timeMs = v; }
    public static void D(z4 r, int v) { r.counter = v; }
    public static void C(z4 r, String v) { r.stackTrace = v; }
    public static void A(z4 r, String v) { r.exceptionName = v; }
    public static void y(z4 r, String v) { r.details = v; }
    public static void z(z4 r, String v) { r.label = v; }
}
