// Stand-in for a Play services task type (types and members only).
package tasks;

public final class TaskSource {
    public final PendingTask task = new PendingTask();
}
