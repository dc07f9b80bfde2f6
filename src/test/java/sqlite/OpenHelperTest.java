/*
 * Builds an OpenHelperFactory as a lambda whose OpenHelper forwards each call to a framework
 * SupportSQLiteOpenHelper, created from the configuration passed to create. The test opens
 * pieces.db with a version 1 callback that creates table t, inserts one row and closes the helper
 * through try-with-resources. It then checks that the file on disk is not empty.
 */
package sqlite;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenHelperTest {

    @Test
    public void helperOverTheServedFrameworkOpensARealDatabaseFile() throws Exception {
        OpenHelperFactory factory = configuration -> new OpenHelper() {
            // One framework helper per create call, built from that call's configuration. All
            // three methods forward to it.
            final SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);

            public void setWriteAheadLoggingEnabled(boolean enabled) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }

            public SupportSQLiteDatabase getWritableDatabase() {
                return helper.getWritableDatabase();
            }

            public void close() {
                helper.close();
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        // The version is 1, so onCreate runs on the first open of the file and creates t before
        // the insert. onUpgrade is never reached.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE t (x INTEGER)");
            }

            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Closing in try-with-resources releases the database before its file length is checked.
        try (OpenHelper helper = factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name("pieces.db").callback(callback).build())) {
            helper.getWritableDatabase().execSQL("INSERT INTO t VALUES (1)");
        }
        // A missing file has length 0, so this proves that the file was created and written.
        assertTrue(context.getDatabasePath("pieces.db").length() > 0);
    }
}
