/*
 * Stand-in for the ads SDK's request settings sent to its service (outside code).
 */
package adsinternal;

import ads.RequestSettings;

public final class RequestSettingsParcel {
    public final RequestSettings settings;

    public RequestSettingsParcel(RequestSettings settings) {
        this.settings = settings;
    }
}
