// Stand-in for an AndroidX Custom Tabs type (types and members only).
package tabs;

import android.app.ActivityOptions;

public final class OptionsHelper {
    public static void setShareIdentityEnabled(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
