package registry;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the screens that were opened, weakly, so a finished screen can still be collected.
 */
public final class ActivityRegistry {
    public static final ActivityRegistry instance = new ActivityRegistry();
    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public static void register(Activity activity) {
        synchronized (activities) {
            activities.removeIf(ref -> ref.get() == null);
            activities.add(new WeakReference<>(activity));
        }
    }
}
