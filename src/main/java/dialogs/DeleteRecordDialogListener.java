package dialogs;

import android.content.DialogInterface;

import com.nornetix.nordeto2.ShowListQRActivity;

import database.QrDatabaseHelper;

import model.QrRecord;

/**
 * The delete button of the list screen's confirm dialog: removes the record's row, then reloads
 * and refreshes the list.
 */
public final class DeleteRecordDialogListener implements DialogInterface.OnClickListener {
    public final ShowListQRActivity activity;
    public final QrRecord record;

    public DeleteRecordDialogListener(ShowListQRActivity activity, QrRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QrDatabaseHelper helper = new QrDatabaseHelper(activity, "hsrk.nordeto.db", null, 2);
        helper.getWritableDatabase().delete("tblqr", "ROWID=?", new String[]{String.valueOf(record.rowId)});
        helper.close();
        activity.getDataFromDatabase();
        activity.refreshList();
        dialog.dismiss();
    }
}
