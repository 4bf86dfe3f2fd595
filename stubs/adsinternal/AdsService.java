/*
 * Stand-in for the ads SDK's service (outside code): a local one that keeps the settings it is
 * given.
 */
package adsinternal;

import android.os.RemoteException;

public final class AdsService {
    public RequestSettingsParcel settings;

    public void setRequestSettings(RequestSettingsParcel settings) throws RemoteException {
        this.settings = settings;
    }
}
