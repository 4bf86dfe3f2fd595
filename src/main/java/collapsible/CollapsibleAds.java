package collapsible;

import java.util.Vector;

/**
 * Where collapsible banners may show (network country codes), and the ad units that have already
 * shown one in this process.
 */
public final class CollapsibleAds {
    public static final String[] COLLAPSIBLE_Country = {"th", "br"};
    public static final Vector<String> shownAdUnits = new Vector<>();
}
