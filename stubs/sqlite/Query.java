// Stand-in for the query type of the SQLite support library as the sqlite pieces use it (the served androidx.sqlite query has other members): a query's text and its binding to a served SupportSQLiteDatabase.
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface Query {

    String getText();

    void attach(SupportSQLiteDatabase database);
}
