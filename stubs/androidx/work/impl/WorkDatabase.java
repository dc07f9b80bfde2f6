// Stand-in for WorkManager's database (androidx.work, not among the served jars): its work spec and progress DAOs.
package androidx.work.impl;

import dao.ProgressDao;
import model.WorkRecord;
import persistence.BaseDatabase;

public abstract class WorkDatabase extends BaseDatabase {

    public abstract SpecDao n();

    public abstract ProgressDao m();

    public interface SpecDao {
        WorkRecord findById(String id);
    }
}
