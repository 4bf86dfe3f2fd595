package config;

/**
 * Ad settings: the log tag and the ad units that may show a collapsible banner.
 */
public final class AdConfig {
    public static final String TAG = "NordeToAds";
    public static final String[] COLLAPSIBLE_AdUnit = {"QRS2_main", "QRS2_list"};
}
