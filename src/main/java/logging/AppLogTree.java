package logging;

import android.util.Log;

import app.logging.LogTree;

/**
 * The tree that writes each message to android.util.Log, under its pending tag.
 */
public final class AppLogTree extends LogTree {
    @Override
    public void log(String tag, String message, int priority) {
        Log.println(priority, tag == null ? "NordeTo" : tag, message);
    }
}
