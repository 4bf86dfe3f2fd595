// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class P3 implements Executor {
    public final Handler a;

    public P3(Handler a, int kind) {
        this.a = a;
    }

    @Override
    public void execute(Runnable command) {
        a.post(command);
    }
}
