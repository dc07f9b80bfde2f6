// Stand-in for WorkManager's progress DAO (androidx.work, not among the served jars): its database and entity inserter.
package dao;

public class ProgressDao {
    public Object database;
    public Object inserter;
}
