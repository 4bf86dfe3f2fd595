/*
 * Stand-in for the consent SDK's debug settings builder (outside code); the local stand-in has no
 * debug geography to apply, so the settings carry nothing.
 */
package settings;

import android.content.Context;

import com.google.android.gms.internal.ads.y0_2;

public final class DebugSettingsBuilder {
    public DebugSettingsBuilder(Context context, int geography) {
    }

    public y0_2 build() {
        return new y0_2();
    }
}
