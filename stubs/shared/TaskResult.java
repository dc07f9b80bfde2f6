// Stand-in for the task of Google Play services (not served by any registry): a finished task with its error.
package shared;

public final class TaskResult {
    public final Exception error;

    public TaskResult(Exception error) {
        this.error = error;
    }
}
