package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens hsrk.nordeto.db; table tblqr keeps each code's name, category and value, keyed by ROWID.
 */
public final class QrDatabaseHelper extends SQLiteOpenHelper {
    public QrDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tblqr (name TEXT NOT NULL, cate TEXT NOT NULL, val TEXT NOT NULL)");
    }

    /**
     * Keeps the saved rows; only a missing table is created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
