/*
 * SQLite helper for one vocabulary file per instance. Its table, Vokabelliste, stores a lesson, a
 * term and a meaning for each word, and gives the term side and the meaning side each their own
 * box number and timestamp. openDatabase has to run first, because every query and update uses the
 * db handle it stores. New words start in box 0 at time 0; queryDueTerms and queryDueMeanings pick
 * a lesson's rows in one box whose time is older than a cutoff, in random order; and the update
 * methods write a new box and time for one id.
 */
package app.vocab;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;


import android.content.Context;

import java.util.ArrayList;

public final class VocabularyDatabase extends SQLiteOpenHelper {
    /**
     * Static, so it holds the file name from whichever instance was constructed most recently.
     */
    public static String databaseName = "Fach.db";
    public final Context context;
    public SQLiteDatabase db;

    public VocabularyDatabase(Context context, String fileName) {
        super(context, fileName, null, 1);
        this.context = context;
        databaseName = fileName;
        Log.d("Database_Fach", "Datenbank " + getDatabaseName() + " erzeugt.");
    }

    public final Cursor queryAllVocabulary() {
        // All rows sorted by Lektion; the caller owns and must close the cursor.
        return db.query("Vokabelliste", null, null, null, null, null, "Lektion ASC");
    }

    public final void insertVocabulary(String lesson, String begriff, String bedeutung) {
        ContentValues v = new ContentValues();
        v.put("Lektion", lesson);
        v.put("Begriff", begriff);
        // Both sides start in box 0 at time 0, so a new row is due in box 0 whenever the duration
        // product is smaller than the current epoch seconds.
        v.put("BegriffBox", 0);
        v.put("BegriffTime", 0);
        v.put("Bedeutung", bedeutung);
        v.put("BedeutungBox", 0);
        v.put("BedeutungTime", 0);
        db.insert("Vokabelliste", null, v);
    }

    @Override
    public final void close() {
        Log.d("Database_Fach", "Datenbank wird geschlossen.");
        db.close();
    }

    public final boolean hasLesson(String lesson) {
        String query = "Select * from Vokabelliste where Lektion = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(lesson)});
        // True for one or more rows in the lesson.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public final Cursor queryDueMeanings(int boxNumber, int boxDuration, int boxMultiplier, String lesson) {
        // This is seconds since the epoch, so the stored times it is compared with are expected in
        // seconds too.
        long unixReferenceTimeMillis = System.currentTimeMillis() / 1000;
        String query = "Select * from Vokabelliste where Lektion = ?";
        // Example: now 1000000, boxDuration 3600 and boxMultiplier 24 give a cutoff of 913600, so
        // rows in that box with BedeutungTime below 913600 are returned.
        String subQuery = "(BedeutungBox = " + boxNumber + " AND BedeutungTime < " + (unixReferenceTimeMillis - (boxDuration * boxMultiplier)) + ")";
        query += " AND (" + subQuery + ")";
        query += " ORDER BY RANDOM()";
        // The lesson is bound as an argument; the caller closes the returned cursor.
        return db.rawQuery(query, new String[]{String.valueOf(lesson)});
    }

    public final Cursor queryDueTerms(int boxNumber, int boxDuration, int boxMultiplier, String lesson) {
        long unixReferenceTimeMillis = System.currentTimeMillis() / 1000;
        String query = "Select * from Vokabelliste where Lektion = ?";
        // Same selection as queryDueMeanings, but on the Begriff box and time columns.
        String subQuery = "(BegriffBox = " + boxNumber + " AND BegriffTime < " + (unixReferenceTimeMillis - (boxDuration * boxMultiplier)) + ")";
        query += " AND (" + subQuery + ")";
        query += " ORDER BY RANDOM()";
        return db.rawQuery(query, new String[]{String.valueOf(lesson)});
    }

    public final int getSingleId(String lesson) {
        String query = "Select * from Vokabelliste where Lektion = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(lesson)});
        // Returns an id only when exactly one row matches; no rows or several rows give -1.
        if (cursor.getCount() > 1) {
            cursor.close();
            return -1;
        }
        if (cursor.moveToFirst()) {
            int usableId = cursor.getInt(cursor.getColumnIndex("_ID"));
            cursor.close();
            return usableId;
        }
        cursor.close();
        return -1;
    }

    public final ArrayList getVocabByLesson(String lesson) {
        ArrayList usableVocabList = new ArrayList();
        String query = "Select * from Vokabelliste where Lektion = ?";
        Cursor cursor;
        cursor = db.rawQuery(query, new String[]{String.valueOf(lesson)});
        // Each row of the lesson becomes one VocabEntry, in the order SQLite returns them.
        if (cursor.moveToFirst()) {
            do {
                int usableId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_ID")));
                String usableLesson = cursor.getString(cursor.getColumnIndex("Lektion"));
                String usableBegriff = cursor.getString(cursor.getColumnIndex("Begriff"));
                Integer.parseInt(cursor.getString(cursor.getColumnIndex("BegriffBox")));
                Integer.parseInt(cursor.getString(cursor.getColumnIndex("BegriffTime")));
                String usableBedeutung = cursor.getString(cursor.getColumnIndex("Bedeutung"));
                Integer.parseInt(cursor.getString(cursor.getColumnIndex("BegriffBox")));
                Integer.parseInt(cursor.getString(cursor.getColumnIndex("BegriffTime")));
                // The entry keeps only id, lesson, term and meaning.
                VocabEntry entry = new VocabEntry();
                entry.id = usableId;
                entry.lesson = usableLesson;
                entry.term = usableBegriff;
                entry.meaning = usableBedeutung;
                usableVocabList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return usableVocabList;
    }

    public final ArrayList getDistinctLessons() {
        ArrayList distinctLessonsEntries = new ArrayList();
        // Reuses the Lektion-sorted cursor so that each lesson's rows arrive together.
        Cursor cursor = queryAllVocabulary();
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_ID")));
                String lesson = cursor.getString(cursor.getColumnIndex("Lektion"));
                boolean alreadyExists = false;
                // Linear scan of the entries collected so far. Example: rows (1,A), (3,A), (2,B)
                // in that order yield (1,A) and (2,B), keeping the id of the first row seen.
                for (int i = 0; i < distinctLessonsEntries.size(); i++) {
                    if (((VocabEntry) distinctLessonsEntries.get(i)).lesson.equals(lesson)) {
                        alreadyExists = true;
                    }
                }
                if (!alreadyExists) {
                    VocabEntry entry = new VocabEntry();
                    entry.id = id;
                    entry.lesson = lesson;
                    distinctLessonsEntries.add(entry);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return distinctLessonsEntries;
    }

    public final void openDatabase() {
        Log.d("Database_Fach", "Eine Referenz auf die Datenbank wird jetzt angefragt.");
        // getWritableDatabase creates or upgrades the table when needed.
        db = getWritableDatabase();
        Log.d("Database_Fach", "Datenbank-Referenz erhalten. Pfad zur Datenbank: " + db.getPath());
    }

    public final void updateMeaningProgress(int id, int BedeutungBox, long BedeutungTime) {
        ContentValues v = new ContentValues();
        v.put("BedeutungBox", BedeutungBox);
        v.put("BedeutungTime", BedeutungTime);
        // _ID is the primary key, so this changes at most one row.
        db.update("Vokabelliste", v, "_ID=" + id, null);
    }

    public final void updateTermProgress(int id, int BegriffBox, long BegriffTime) {
        ContentValues v = new ContentValues();
        v.put("BegriffBox", BegriffBox);
        v.put("BegriffTime", BegriffTime);
        // Same as updateMeaningProgress, but for the Begriff side.
        db.update("Vokabelliste", v, "_ID=" + id, null);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            // SQLite gives the LONG columns NUMERIC affinity, which stores whole-number times as
            // integers.
            String sql = "CREATE TABLE Vokabelliste(_ID INTEGER PRIMARY KEY AUTOINCREMENT, Lektion TEXT, Begriff TEXT, BegriffBox INTEGER, BegriffTime LONG, Bedeutung TEXT, BedeutungBox INTEGER, BedeutungTime LONG);";
            db.execSQL(sql);
            Log.d("Database_Fach", "Die Tabelle wird mit SQL-Befehl: " + sql + " angelegt.");
        } catch (Exception e) {
            Log.e("Database_Fach", "Fehler beim Anlegen der Tabelle: " + e.getMessage());
        }
    }

@Override
public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // An upgrade discards every word together with its box and time progress.
    db.execSQL("DROP TABLE IF EXISTS Vokabelliste");
    onCreate(db);
}

}
