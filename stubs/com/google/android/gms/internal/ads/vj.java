// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

/** The fixed callback queued when reporting is off: it does nothing. */
public final class vj implements Runnable {
    public vj(int kind) {
    }

    @Override
    public void run() {
    }
}
