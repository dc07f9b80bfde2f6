// Stand-in for Google Play services' Task (not served by any registry): a finished task with its error.
package com.google.android.gms.tasks;

/**
 * Unlike the Play services Task, it has no result, completion state or listeners.
 */
public final class Task {
    public final Exception error;

    public Task(Exception error) {
        this.error = error;
    }
}
