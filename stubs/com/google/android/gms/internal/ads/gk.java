// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import tasks.TaskSource;

/** Completes the source's task with no result. */
public final class gk implements Runnable {
    public final TaskSource b;

    public gk(int kind, TaskSource b) {
        this.b = b;
    }

    @Override
    public void run() {
        b.task.setResult(null);
    }
}
