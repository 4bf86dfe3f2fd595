// Stand-in for an AndroidX Custom Tabs type (types and members only).
package tabs;

import android.app.ActivityOptions;

public final class OptionsFactory {
    public static ActivityOptions makeBasic() {
        return ActivityOptions.makeBasic();
    }
}
