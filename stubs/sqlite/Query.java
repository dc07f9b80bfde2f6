// Stand-in for the query type of the SQLite support library (androidx.sqlite, not among the served jars): a query's text and the binding of its arguments to a database.
package sqlite;

import db.Database;

public interface Query {

    String getText();

    void attach(Database database);
}
