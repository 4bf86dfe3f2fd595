// Stand-in for an AndroidX Custom Tabs type (types and members only).
package tabs;

import android.os.Binder;

public class SessionCallback extends Binder {
}
