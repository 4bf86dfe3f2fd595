// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import android.content.Context;

import tasks.TaskSource;

/** Completes the source's task with the context. */
public final class Jn implements Runnable {
    public final Context a;
    public final TaskSource c;

    public Jn(Context a, int kind, TaskSource c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public void run() {
        c.task.setResult(a);
    }
}
