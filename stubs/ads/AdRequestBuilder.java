/*
 * Stand-in for the ads SDK's ad request builder (outside code): gathers the request extras.
 */
package ads;

import android.os.Bundle;

public final class AdRequestBuilder {
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int unused) {
    }

    public AdRequestBuilder addExtras(Bundle more) {
        extras.putAll(more);
        return this;
    }
}
