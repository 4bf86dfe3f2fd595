/*
 * Handles the save and cancel buttons of SaveQRActivity. With action 0 it reads and trims the name
 * and value fields and requires both to be non-empty. It then inserts a new row into table tblqr
 * or updates row savedQrId, depending on whether the activity's command is ADDNEW or EDIT. Each
 * save classifies the value with QrContentClassifier into the cate column, opening its own
 * QrDatabaseHelper and closing it afterwards. The outcome goes back as a result code with
 * QR_NEW_SAVE_NAME or QR_EDIT_NAME and IS_NEED_REFRESH extras, then the activity finishes. Any
 * other action cancels and finishes.
 */
package app.nordeto.ui;

import classifier.QrContentClassifier;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.logging.Logger;

import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.SaveQRActivity;

import database.QrDatabaseHelper;

public final class SaveQrClickListener implements View.OnClickListener {
    public final SaveQRActivity activity;
    public final int action;

    public SaveQrClickListener(SaveQRActivity saveQRActivity, int action) {
        this.action = action;
        this.activity = saveQRActivity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action){

            case 0:

                String name = this.activity.nameField.getText().toString().trim();
                String val = this.activity.valueField.getText().toString().trim();

                Logger.debug("save onClick: name=" + name + "  val=" + val);

                boolean b = false;
                // Because both fields are trimmed first, a name of only spaces counts as empty and
                // shows the empty-field toast without finishing. A command other than ADDNEW or
                // EDIT with valid fields does nothing and leaves the screen open.
                if (name.length() > 0 && val.length() > 0) {
                    if (this.activity.command.equalsIgnoreCase("ADDNEW")) {

                        QrDatabaseHelper qrHelper =
                                new QrDatabaseHelper(this.activity.activity, "hsrk.nordeto.db", null, 2);
                        Logger.debug("SQLiteHelper(Context context) :");

                        Logger.debug("TblQRDataSource(Context context) ");

                        SQLiteDatabase db = qrHelper.getWritableDatabase();
                        Logger.debug("open() throws SQLException ");

                        // The category is recomputed from the value on every save, so the cate
                        // column follows the current value rather than any earlier category.
                        String cate = QrContentClassifier.classify(val);
                        Logger.debug("createTblQR() name:" + name + "  category:" + cate + "  val:" + val);
                        ContentValues initialValues = new ContentValues();
                        initialValues.put("name", name);
                        initialValues.put("cate", cate);
                        initialValues.put("val", val);

                        // SQLiteDatabase.insert returns the new row ID, or -1 on error, so a
                        // positive ID is treated as success.
                        long insertId = db.insert(
                                "tblqr", null, initialValues);

                        Logger.debug("createTblQR() insertId:%s", insertId);

                        if (insertId > 0) {
                            b = true;
                        } else {
                            b = false;
                        }

                        // The helper is closed before the result is built, and nothing below
                        // touches db.
                        qrHelper.close();
                        Logger.debug("save onClick: insert to database result=%s", b);

                        Intent intent = new Intent();
                        intent.putExtra("QR_NEW_SAVE_NAME", name);

                        // On success, RESULT_OK and the new record's name go back to the caller.
                        // On failure the code is RESULT_FIRST_USER, as the existing comment
                        // explains.
                        if (b == true) {
                            Context context = this.activity.getApplicationContext();
                            String msg = this.activity.getResources().getString(R.string.msg_success);
                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(context, msg, duration);
                            toast.show();

                            this.activity.setResult(Activity.RESULT_OK, intent);
                            intent.putExtra("IS_NEED_REFRESH", true);

                        } else {
                            Context context = this.activity.getApplicationContext();
                            String msg = this.activity.getResources().getString(R.string.msg_failure);
                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(context, msg, duration);
                            toast.show();

                            // RESULT_FIRST_USER is neither RESULT_OK nor RESULT_CANCELED, which
                            // lets the caller tell a failed insert from a cancel.
                            this.activity.setResult(Activity.RESULT_FIRST_USER, intent);
                            intent.putExtra("IS_NEED_REFRESH", false);
                        }
                        this.activity.finish();
                    } else if (this.activity.command.equalsIgnoreCase("EDIT")) {
                        // These reads repeat the ones at the top of onClick and yield the same
                        // trimmed values.
                        name = this.activity.nameField.getText().toString().trim();
                        val = this.activity.valueField.getText().toString().trim();

                        QrDatabaseHelper qrHelper = new QrDatabaseHelper(
                                this.activity.activity, "hsrk.nordeto.db", null, 2);
                        Logger.debug("SQLiteHelper(Context context) :");

                        Logger.debug("TblQRDataSource(Context context) ");

                        SQLiteDatabase db = qrHelper.getWritableDatabase();
                        Logger.debug("open() throws SQLException ");

                        // savedQrId picks the row to change, and it is set on the activity, not in
                        // this listener.
                        int ID = this.activity.savedQrId;
                        String cate = QrContentClassifier.classify(val);
                        Logger.debug("updateTblQR() rowId:" + ID + "  name:" + name
                                + "  category:" + cate + " val:" + val);
                        ContentValues values = new ContentValues();
                        values.put("name", name);
                        values.put("cate", cate);
                        values.put("val", val);

                        // The where clause compares SQLite's ROWID with the ID written as a quoted
                        // literal. For example, savedQrId 7 gives ROWID='7', which SQLite's
                        // numeric affinity on ROWID lets match row 7.
                        db.update("tblqr",
                                values,
                                "ROWID='" + ID + "'",
                                null);
                        qrHelper.close();

                        // The success toast and RESULT_OK follow without checking how many rows
                        // db.update changed.
                        Context context = this.activity.getApplicationContext();
                        String msg = this.activity.getResources().getString(R.string.msg_success);
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(context, msg, duration);
                        toast.show();

                        Intent intent = new Intent();
                        intent.putExtra("QR_EDIT_NAME", name);
                        intent.putExtra("IS_NEED_REFRESH", true);
                        this.activity.setResult(Activity.RESULT_OK, intent);
                        this.activity.finish();
                    }
                } else {
                    Context context = this.activity.getApplicationContext();
                    String msg = this.activity.getResources().getString(R.string.msg_field_can_not_be_empty);
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(context, msg, duration);
                    toast.show();
                }
                break;

            default:
                // Any action other than 0 returns RESULT_CANCELED with no data.
                this.activity.setResult(Activity.RESULT_CANCELED);
                this.activity.finish();
        }

    }

}
