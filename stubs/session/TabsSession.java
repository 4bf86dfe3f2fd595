// Stand-in for an AndroidX Custom Tabs type (types and members only).
package session;

import android.content.ComponentName;

import tabs.SessionCallback;

public final class TabsSession {
    public ComponentName componentName;
    public SessionCallback callback;
}
