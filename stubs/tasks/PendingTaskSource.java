package tasks;

// Stand-in for Play services' task completion source: its owner completes the task it hands out.
public final class PendingTaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();

    /** Completes the task with the result; a task completes once. */
    public void b(T result) {
        if (!task.setResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
