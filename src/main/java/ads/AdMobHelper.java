package ads;

import android.content.Context;
import android.provider.Settings;

import callbacks.AdsInitListener;

import com.google.android.gms.ads.MobileAds;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Starts the ads SDK and works out this device's ads test id.
 */
public final class AdMobHelper {
    /**
     * Initializes the ads SDK and returns the test device id: the MD5 of ANDROID_ID in upper-case
     * hex (a missing id hashes as "null").
     */
    public static String initialize(Context context) {
        MobileAds.a(context, new AdsInitListener());
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
