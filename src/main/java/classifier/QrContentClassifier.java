package classifier;

import java.util.regex.Pattern;

/**
 * Works out a scanned text's category, and names the status codes a scan returns.
 */
public final class QrContentClassifier {
    public static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+");
    public static final Pattern PHONE = Pattern.compile("\\+?\\(?\\d[\\d ()-]{4,}\\d");
    public static final Pattern MAP = Pattern.compile(
            "(?i)geo:.*|https?://(maps\\.google\\.[^/]+|(www\\.)?google\\.[^/]+/maps|maps\\.app\\.goo\\.gl|goo\\.gl/maps)([/?#].*)?");

    /**
     * "web", "map", "email", "phone", "vcard", or "text" for anything else.
     */
    public static String classify(String text) {
        String value = text.trim();
        if (value.regionMatches(true, 0, "BEGIN:VCARD", 0, 11)) {
            return "vcard";
        }
        if (MAP.matcher(value).matches()) {
            return "map";
        }
        if (value.regionMatches(true, 0, "http://", 0, 7) || value.regionMatches(true, 0, "https://", 0, 8)) {
            return "web";
        }
        if (EMAIL.matcher(value).matches()) {
            return "email";
        }
        if (PHONE.matcher(value).matches()) {
            return "phone";
        }
        return "text";
    }

    /**
     * The name of a Play services common status code, as a scan's result code carries it.
     */
    public static String describeError(int code) {
        switch (code) {
            case -1: return "SUCCESS_CACHE";
            case 0: return "SUCCESS";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 4: return "SIGN_IN_REQUIRED";
            case 5: return "INVALID_ACCOUNT";
            case 6: return "RESOLUTION_REQUIRED";
            case 7: return "NETWORK_ERROR";
            case 8: return "INTERNAL_ERROR";
            case 10: return "DEVELOPER_ERROR";
            case 13: return "ERROR";
            case 14: return "INTERRUPTED";
            case 15: return "TIMEOUT";
            case 16: return "CANCELED";
            case 17: return "API_NOT_CONNECTED";
            default: return "unknown status code: " + code;
        }
    }
}
