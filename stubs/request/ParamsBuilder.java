/*
 * Stand-in for the consent SDK's request parameters builder (outside code).
 */
package request;

import com.google.android.gms.internal.ads.y0_2;

public final class ParamsBuilder {
    public y0_2 debugSettings;
}
