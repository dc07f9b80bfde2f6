// Stand-in for WorkManager's foreground info (androidx.work, not among the served jars).
package workinfo;

public final class ForegroundDetails {
}
