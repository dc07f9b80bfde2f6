// Stand-in for WorkManager's generated database class (androidx.work, not among the served jars).
package androidx.work.impl;

public abstract class WorkDatabase_Impl extends WorkDatabase {
}
