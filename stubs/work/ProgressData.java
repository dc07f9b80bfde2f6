// Stand-in for the progress data of WorkManager (androidx.work, not among the served jars).
package work;

public final class ProgressData {
}
