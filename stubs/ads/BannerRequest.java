/*
 * Stand-in for the ads SDK's ad request (outside code).
 */
package ads;

import android.os.Bundle;

public final class BannerRequest {
    public final Bundle extras;

    public BannerRequest(AdRequestBuilder builder) {
        extras = builder.extras;
    }
}
