/*
 * SQLite helper for the file Faecher.db, whose single table Fachliste pairs each subject name with
 * a database name. openDatabase stores the handle in the database field, and hasSubject,
 * getAllSubjects and close all use that field, so it has to run first. onCreate builds the table
 * when the file is first opened, and onUpgrade drops and rebuilds it, which loses every row.
 */
package app.vocab;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import android.content.Context;

import java.util.ArrayList;

public final class SubjectDatabase extends SQLiteOpenHelper {
    /**
     * Null until openDatabase runs.
     */
    public SQLiteDatabase database;

    public SubjectDatabase(Context context) {
        // Schema version 1, with no cursor factory.
        super(context, "Faecher.db", null, 1);
        Log.d("Database_Faecher", "Datenbank " + getDatabaseName() + " erzeugt.");
    }

    public final boolean hasSubject(String subject) {
        String query = "Select * from Fachliste where Fach = ?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(subject)});
        // True for one or more matching rows, so duplicate names also count as present.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public final ArrayList getAllSubjects() {
        ArrayList arrayList = new ArrayList();
        // Every row, sorted by Fach ascending.
        Cursor cursor = database.query("Fachliste", null, null, null, null, null, "Fach ASC");
        if (cursor.moveToFirst()) {
            do {
                // _ID is read as text and parsed back to an int.
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_ID")));
                String fach = cursor.getString(cursor.getColumnIndex("Fach"));
                String datenbank = cursor.getString(cursor.getColumnIndex("Datenbank"));
                SubjectEntry entry = new SubjectEntry();
                entry.id = id;
                entry.subject = fach;
                entry.database = datenbank;
                arrayList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    @Override
    public final void close() {
        Log.d("Database_Faecher", "Datenbank wird geschlossen.");
        // Closes the handle that openDatabase stored.
        database.close();
    }

    public final void openDatabase() {
        Log.d("Database_Faecher", "Eine Referenz auf die Datenbank wird jetzt angefragt.");
        // getWritableDatabase runs onCreate or onUpgrade when the file is new or its version
        // differs.
        database = getWritableDatabase();
        Log.d("Database_Faecher", "Datenbank-Referenz erhalten. Pfad zur Datenbank: " + database.getPath());
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            String sql = "CREATE TABLE Fachliste(_ID INTEGER PRIMARY KEY AUTOINCREMENT, Fach TEXT, Datenbank TEXT);";
            db.execSQL(sql);
            Log.d("Database_Faecher", "Die Tabelle wird mit SQL-Befehl: " + sql + " angelegt.");
        } catch (Exception e) {
            // A failure is only logged, so the open goes on without the table.
            Log.e("Database_Faecher", "Fehler beim Anlegen der Tabelle: " + e.getMessage());
        }
    }

@Override
public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // An upgrade discards every stored subject.
    db.execSQL("DROP TABLE IF EXISTS Fachliste");
    onCreate(db);
}

}
