/*
 * Routes the buttons of the saved-record list screen by a fixed action code. Code 0 asks before
 * deleting, 1 opens SaveQRActivity to edit, 2 copies, 3 shares, 4 returns to NordeToMainActivity,
 * and every other code opens the record according to its stored category. All codes except 4 act
 * on records[selectedIndex] of the ShowListQRActivity it holds, and a negative selectedIndex shows
 * a "please select" toast instead. Unlike the main screen, the category comes from the saved
 * record rather than from classifying text again.
 */
package app.nordeto.ui;

import dialog.DialogBuilder;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.logging.Logger;

import model.QrRecord;

import com.nornetix.nordeto2.NordeToMainActivity;
import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.SaveQRActivity;
import com.nornetix.nordeto2.ShowListQRActivity;

import consent.DialogDismissListener;

import dialogs.DeleteRecordDialogListener;

import alert.DialogFields;

public final class ShowListItemClickListener implements View.OnClickListener {
    /**
     * Set once per button, and onClick switches on it.
     */
    public final int action;
    public final ShowListQRActivity activity;

    public ShowListItemClickListener(ShowListQRActivity showListQRActivity, int action) {
        this.action = action;
        this.activity = showListQRActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            // delete
            case 0:
                // This toast appears before the selection check, so it shows even when nothing is
                // selected.
                Toast.makeText(
                        this.activity.getApplicationContext(), " Delete", Toast.LENGTH_LONG).show();

                // selectedIndex is expected to be either negative, meaning no selection, or a
                // valid index into records. Only the negative case is checked here.
                if (this.activity.selectedIndex >= 0) {
                    // The record itself, not the index, is handed to DeleteRecordDialogListener
                    // and also supplies the dialog title.
                    final QrRecord record = this.activity.records[this.activity.selectedIndex];

                    // Confirmation dialog for deleting the selected record
                    DialogBuilder builder = new DialogBuilder(this.activity.activity);
                    // The builder exposes its settings through params, which is cast to
                    // DialogFields and filled field by field before create() is called.
                    DialogFields params = (DialogFields) builder.params;
                    params.title = record.name;
                    params.message = this.activity.activity.getResources().getString(R.string.cmd_show_title_select);
                    String deleteText = this.activity.activity.getResources().getString(R.string.cmd_delete);
                    DeleteRecordDialogListener deleteListener = new DeleteRecordDialogListener(this.activity, record);
                    params.positiveText = deleteText;
                    params.positiveListener = deleteListener;
                    String cancelText = this.activity.activity.getResources().getString(R.string.cmd_no);
                    // Only the positive button reaches DeleteRecordDialogListener. The negative
                    // button goes to DialogDismissListener, which is built with a code, as in the
                    // default branch.
                    DialogDismissListener cancelListener = new DialogDismissListener(6);
                    params.negativeText = cancelText;
                    params.negativeListener = cancelListener;
                    builder.create().show();

                } else {
                    Context context = this.activity.getApplicationContext();
                    String msg = this.activity.getResources().getString(R.string.msg_pls_select_record);
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(context, msg, duration);
                    toast.show();
                }
                break;

            case 1:
                if (this.activity.selectedIndex >= 0) {
                    QrRecord record = this.activity.records[this.activity.selectedIndex];

                    Intent intent = new Intent(this.activity.getApplicationContext(), SaveQRActivity.class);
                    // The EDIT command and the ROWID, NAME, CATEGORY and VALUE extras describe the
                    // chosen record to SaveQRActivity. Its reply arrives under refreshRequestCode,
                    // and on a successful edit SaveQrClickListener sets IS_NEED_REFRESH to true.
                    intent.putExtra("CMD", "EDIT");
                    intent.putExtra("ROWID", record.rowId);
                    intent.putExtra("NAME", record.name);
                    intent.putExtra("CATEGORY", record.category);
                    intent.putExtra("VALUE", record.value);
                    this.activity.startActivityForResult(intent, this.activity.refreshRequestCode);

                    Logger.debug("Go to edit TblQR page");
                } else {
                    Context context = this.activity.getApplicationContext();
                    String msg = this.activity.getResources().getString(R.string.msg_pls_select_record_to_edit);
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(context, msg, duration);
                    toast.show();
                }
                break;
            case 2:

                if (this.activity.selectedIndex >= 0) {
                    QrRecord record = this.activity.records[this.activity.selectedIndex];
                    Context clipContext = this.activity.activity;
                    // The stored value is trimmed again before copying, and the toast uses the
                    // application context.
                    String copyText = record.value.trim();
                    ((ClipboardManager) clipContext.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("Copied Text", copyText));
                    Toast.makeText(this.activity.getApplicationContext(), "Data copied", Toast.LENGTH_LONG).show();
                } else {
                    Context context = this.activity.getApplicationContext();
                    String msg = this.activity.getResources().getString(R.string.msg_pls_select_record_to_copy);
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(context, msg, duration);
                    toast.show();
                }

                break;
            case 3: {
                if (this.activity.selectedIndex >= 0) {
                    QrRecord datarecord = this.activity.records[this.activity.selectedIndex];

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The value is shared as trimmed plain text through a chooser, as on the main
                    // screen.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, datarecord.value.toString().trim());
                    this.activity.startActivity(Intent.createChooser(sendIntent, "Share via"));

                } else {
                    Context context = this.activity.getApplicationContext();
                    String errormsg = this.activity.getResources().getString(R.string.msg_pls_select_record_to_share);
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(context, errormsg, duration);
                    toast.show();
                }
            }
            break;
            case 4: {
                Logger.debug("Go to NordeToMainActivity");
                Intent actCall = new Intent(this.activity.getApplicationContext(), NordeToMainActivity.class);
                // Opens the main screen for a result under the activity's requestCode, and this
                // code needs no selected record.
                this.activity.startActivityForResult(actCall, this.activity.requestCode);
            }
            break;

            default: {
                if (this.activity.selectedIndex >= 0) {

                    QrRecord record = this.activity.records[this.activity.selectedIndex];
                    Logger.debug("btn_go.setOnClickListener:%s", record.toString());

                    // Category strings are compared case-insensitively, so "WEB" and "web" take
                    // the same branch.
                    if (record.category.equalsIgnoreCase("web")) {
                        String url = record.value;
                        Logger.debug(" gotoWebSite() url:%s", url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        this.activity.startActivity(i);
                    } else if (record.category.equalsIgnoreCase("map")) {
                        // The record's value is kept on the activity before the GPS check, so it
                        // is already set whichever way openMap is reached.
                        this.activity.mapUrl = record.value;
                        LocationManager locationManager = null;
                        boolean gps_enabled = false;
                        // Any exception while getting the location service or querying GPS is
                        // logged and treated as GPS off.
                        try {
                            locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
                            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                            Logger.debug("Check network enable status Exception:%s", ex.toString());
                        }
                        if (gps_enabled == true) {
                            this.activity.openMap();
                        } else {
                            // A dialog that cannot be cancelled offers location settings
                            // (ShowListDialogListener code 0) or opening the map anyway (code 1).
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity.activity);
                            builder2.setMessage(this.activity.getResources().getString(R.string.msg_suggest_gps_setting_is_off))
                                    .setCancelable(false)
                                    .setPositiveButton(this.activity.getResources().getString(R.string.msg_go_to_setting),
                                            new ShowListDialogListener(this.activity, 0));
                            builder2.setNegativeButton(this.activity.getResources().getString(R.string.cmd_cancel),
                                    new ShowListDialogListener(this.activity, 1));
                            AlertDialog alert = builder2.create();
                            alert.show();
                        }
                    } else if (record.category.equalsIgnoreCase("email")) {
                        String emailAdd = record.value;
                        Logger.debug(" sendEmail() emailAdd:%s", emailAdd);
                        // Same mail intent as on the main screen: one recipient, empty subject and
                        // body, and the message/rfc822 type.
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAdd});
                        i.putExtra(Intent.EXTRA_TEXT, "");
                        i.putExtra(Intent.EXTRA_SUBJECT, "");
                        i.setType("message/rfc822");
                        this.activity.startActivity(i);

                    } else if (record.category.equalsIgnoreCase("phone")) {
                        // Phone records have no action in the list screen
                    } else if (record.category.equalsIgnoreCase("vcard")) {
                        String text = record.value;
                        // vCard text goes with the text/x-vcard type straight to startActivity,
                        // without a chooser.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/x-vcard");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                        this.activity.startActivity(sendIntent);
                    } else {
                        String name = record.name;
                        String message = record.value;
                        Logger.debug(" displayMessage() name:" + name + "  message:" + message);

                        // Unknown categories show the value in a cancelable dialog whose only
                        // button, OK, is handled by DialogDismissListener.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity.activity);
                        builder2.setMessage(message).setCancelable(true);
                        builder2.setNegativeButton(this.activity.getResources().getString(R.string.cmd_ok),
                                new DialogDismissListener(5));
                        AlertDialog alert = builder2.create();
                        alert.show();
                    }

                } else {
                    // Reached for any code outside 0 to 4, negative codes included, when no record
                    // is selected.
                    Context context = this.activity.getApplicationContext();
                    String errormsg = this.activity.getResources().getString(R.string.msg_pls_select_record);
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(context, errormsg, duration);
                    toast.show();
                }

            }

        }
    }
}
