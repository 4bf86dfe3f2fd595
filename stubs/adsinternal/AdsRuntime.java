/*
 * Stand-in for the ads SDK's process-wide state (outside code): the request settings and, once
 * MobileAds is initialized, the service.
 */
package adsinternal;

import ads.RequestSettings;

public final class AdsRuntime {
    private static final AdsRuntime instance = new AdsRuntime();

    public final Object lock = new Object();
    public RequestSettings requestSettings = new RequestSettings(-1, null, null);
    public AdsService service;

    public static AdsRuntime getInstance() {
        return instance;
    }
}
