// Stand-in for a Play services task type (types and members only).
package tasks;

import java.util.concurrent.Executor;

/** Runs the callback on the executor, then completes the result task. */
public final class ExecutorListener implements Runnable {
    public final Executor a;
    public final Runnable b;
    public final PendingTask c;

    public ExecutorListener(Executor a, Runnable b, PendingTask c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.execute(() -> {
            b.run();
            c.setResult(null);
        });
    }
}
