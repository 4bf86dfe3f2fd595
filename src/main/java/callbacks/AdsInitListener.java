package callbacks;

import app.logging.Logger;

import com.google.android.gms.ads.MobileAds;

/**
 * Logs that the ads SDK finished initializing.
 */
public final class AdsInitListener implements MobileAds.InitListener {
    @Override
    public void onInitializationComplete() {
        Logger.debug("MobileAds onInitializationComplete()");
    }
}
