/*
 * Holds shared decimal formats for two and three decimals, with and without digit grouping. It
 * also holds a grouped integer format, a digit pattern and a constant defaultValue of 0.
 */
package consent;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public abstract class Formats {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /* ---------------- Number Formats ---------------- */

    private static final DecimalFormat FMT_ROUND2 = new DecimalFormat("#.00");
    private static final DecimalFormat FMT_ROUND3 = new DecimalFormat("#.000");
    private static final DecimalFormat FMT_GROUP2 = new DecimalFormat("#,###,###,##0.00");
    /**
     * Groups by thousands with no fraction; with comma grouping, 1234567 formats as 1,234,567.
     */
    private static final DecimalFormat FMT_INTEGER = new DecimalFormat("#,###,###,##0");
    private static final DecimalFormat FMT_GROUP3 = new DecimalFormat("#,###,###,##0.000");
    private final static Pattern DISCOUNT_PATTERN = Pattern.compile("\\d+(\\d+)?");

}
