package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

/**
 * Being Closeable, a helper can be released with try-with-resources.
 */
public interface OpenHelper extends Closeable {

    /**
     * Aktiviert oder deaktiviert Write-Ahead Logging (WAL) für die Datenbank.
     *
     * @param enabled <code>true</code>, wenn WAL aktiviert werden soll, ansonsten <code>false</code>.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);

    /**
     * Liefert die beschreibbare Datenbank.
     */
    SupportSQLiteDatabase getWritableDatabase();
}
