package repository;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import database.QrDatabaseHelper;

import java.util.ArrayList;

import model.QrRecord;

/**
 * Reads tblqr. The caller opens database from dbHelper before a read and closes dbHelper after.
 */
public final class QrRecordRepository {
    public final QrDatabaseHelper dbHelper;
    public SQLiteDatabase database;

    /**
     * @param mode not read; every caller passes 1.
     */
    public QrRecordRepository(Context context, int mode) {
        dbHelper = new QrDatabaseHelper(context, "hsrk.nordeto.db", null, 2);
    }

    public boolean hasRows() {
        return DatabaseUtils.queryNumEntries(database, "tblqr") > 0;
    }

    /**
     * All rows in ROWID order.
     */
    public ArrayList getAllRecords() {
        ArrayList<QrRecord> records = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT ROWID, name, cate, val FROM tblqr ORDER BY ROWID", null)) {
            while (cursor.moveToNext()) {
                QrRecord record = new QrRecord();
                record.rowId = cursor.getInt(0);
                record.name = cursor.getString(1);
                record.category = cursor.getString(2);
                record.value = cursor.getString(3);
                records.add(record);
            }
        }
        return records;
    }
}
