// Stand-in for a Play services task type (types and members only).
package work;

import com.google.android.gms.internal.ads.IC;

/** Callback holding a built log record; the log server is remote, so nothing is sent. */
public final class IndexedCallback implements Runnable {
    public final IC a;
    public final int b;

    public IndexedCallback(IC a, int b, int kind) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
