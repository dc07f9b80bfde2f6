// Stand-in for the database type of the SQLite support library (androidx.sqlite, not among the served jars); the pieces here only pass it around.
package db;

import java.io.Closeable;

public interface Database extends Closeable {
}
