// Stand-in for a Play services task type (types and members only).
package tasks;

import java.util.ArrayList;
import java.util.List;

/** A task: once it has a result, its queued listeners run. */
public final class PendingTask {
    public final List<Runnable> listeners = new ArrayList<>();
    public Object result;
    public boolean done;

    public void setResult(Object value) {
        result = value;
        done = true;
        flush();
    }

    public void flush() {
        if (!done) return;
        for (Runnable listener : listeners) listener.run();
        listeners.clear();
    }
}
