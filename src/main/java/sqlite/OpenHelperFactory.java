package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The caller owns each returned helper and must close it, since helpers are Closeable.
 */
public interface OpenHelperFactory {

    /**
     * @param configuration The configuration to use while creating the open helper.
     *
     * @return A new {@link OpenHelper}.
     */
    OpenHelper create(SupportSQLiteOpenHelper.Configuration configuration);
}
