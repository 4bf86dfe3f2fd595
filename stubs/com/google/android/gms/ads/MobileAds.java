/*
 * Stand-in for the ads SDK's entry point (outside code): initializing makes the local service and
 * tells the listener.
 */
package com.google.android.gms.ads;

import adsinternal.AdsRuntime;
import adsinternal.AdsService;
import android.content.Context;

public final class MobileAds {
    public interface InitListener {
        void onInitializationComplete();
    }

    public static void a(Context context, InitListener listener) {
        AdsRuntime runtime = AdsRuntime.getInstance();
        synchronized (runtime.lock) {
            if (runtime.service == null) {
                runtime.service = new AdsService();
            }
        }
        listener.onInitializationComplete();
    }
}
