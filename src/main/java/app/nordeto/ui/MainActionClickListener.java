/*
 * Routes each button of the main screen to its task by the action code fixed at construction,
 * reading the shared input field of the NordeToMainActivity it holds. Codes 0 to 4 share, copy,
 * save, list and scan the text. Every other code classifies the text with QrContentClassifier and
 * opens a browser, map, mail composer, dialer or message dialog to match. The save, list and scan
 * screens are started with startActivityForResult, so their replies return to the activity. For
 * map text with GPS off, a dialog wired to MainLocationDialogListener decides what happens next.
 */
package app.nordeto.ui;

import classifier.QrContentClassifier;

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

import com.nornetix.nordeto2.NordeToMainActivity;
import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.SaveQRActivity;
import com.nornetix.nordeto2.ShowListQRActivity;
import com.nornetix.nordeto2.barcode.BarcodeCaptureActivity;

/**
 * One instance serves one button, and onClick switches on its final action value.
 */
public final class MainActionClickListener implements View.OnClickListener {
    public final NordeToMainActivity activity;
    public final int action;

    public MainActionClickListener(NordeToMainActivity nordeToMainActivity, int action) {
        this.action = action;
        this.activity = nordeToMainActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action){
            case 0: {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The text is trimmed, so "  abc \n" is shared as "abc", and the chooser makes the
                // user pick the target app each time.
                sendIntent.putExtra(Intent.EXTRA_TEXT, this.activity.inputField.getText().toString().trim());
                this.activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;
            }
            case 1: {
                // The clipboard service comes from the activity's activity field, while the toast
                // below uses the application context.
                Context context = this.activity.activity;
                String copyText = this.activity.inputField.getText().toString().trim();
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Copied Text", copyText));
                Toast.makeText(this.activity.getApplicationContext(), "Data copied", Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                Intent actCall = new Intent(this.activity.getApplicationContext(), SaveQRActivity.class);
                // The ADDNEW command makes SaveQRActivity create a new record from this text, and
                // the request code tags the reply when that screen finishes.
                actCall.putExtra("CMD", "ADDNEW");
                actCall.putExtra("QRCODE_DATA", this.activity.inputField.getText().toString().trim());

                this.activity.startActivityForResult(actCall, 1145);
                break;
            }
            case 3: {
                Intent actCall = new Intent(this.activity.getApplicationContext(), ShowListQRActivity.class);
                this.activity.startActivityForResult(actCall, 3412);
                break;
            }
            case 4: {

                Intent actCall = new Intent(this.activity.getApplicationContext(), BarcodeCaptureActivity.class);
                this.activity.startActivityForResult(actCall, 7714);

                // Save and share stay disabled while the scanner runs, and nothing in this
                // listener turns them back on.
                this.activity.btnSave.setEnabled(false);
                this.activity.btnShare.setEnabled(false);

                break;
            }
            default: {
                // Go to
                String text = this.activity.inputField.getText().toString().trim();
                // The category is a string compared case-insensitively below. Any value other than
                // web, map, email or phone, vcard included, ends in displayMessage with the raw
                // text.
                String type = QrContentClassifier.classify(text);
                Logger.debug("btn_go.setOnClickListener:" + type + " : " + text);
                if (type.equalsIgnoreCase("web")) {
                    Logger.debug(" gotoWebSite() url:" + text);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(text));
                    this.activity.startActivity(intent);
                } else if (type.equalsIgnoreCase("map")) {
                    // The text is kept on the activity before the GPS check, so it is already set
                    // whichever path reaches openMap, here or from the dialog listener.
                    this.activity.mapUrl = text;

                    LocationManager locationManager = null;

                    boolean gps_enabled = false;
                    // Any exception, such as a null location service, is only logged and leaves
                    // gps_enabled false, which leads to the GPS-off dialog.
                    try {
                        locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
                        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                        Logger.debug("Check network enable status Exception:%s", ex.toString());
                    }
                    if (gps_enabled) {
                        this.activity.openMap();
                    } else {
                        // The dialog cannot be dismissed by back or by an outside touch. Its
                        // positive button (listener code 0) opens location settings, and its
                        // negative button (code 1) opens the map anyway.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);
                        builder.setMessage(this.activity.getResources().getString(R.string.msg_suggest_gps_setting_is_off))
                                .setCancelable(false)
                                .setPositiveButton(this.activity.getResources().getString(R.string.msg_go_to_setting),
                                        new MainLocationDialogListener(this.activity, 0));
                        builder.setNegativeButton(this.activity.getResources().getString(R.string.cmd_cancel),
                                new MainLocationDialogListener(this.activity, 1));
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else if (type.equalsIgnoreCase("email")) {
                    Logger.debug(" sendEmail() emailAdd:%s", text);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // EXTRA_EMAIL takes an array of recipients, here only the classified text, and
                    // the message/rfc822 type narrows the handlers to mail apps.
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{text});
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.setType("message/rfc822");
                    this.activity.startActivity(intent);
                } else if (type.equalsIgnoreCase("phone")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Uri.encode escapes the number, so "+1 555 0100" becomes
                    // "tel:%2B1%20555%200100". ACTION_DIAL only fills in the dialer and does not
                    // place the call.
                    intent.setData(Uri.parse("tel:" + Uri.encode(text.trim())));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                } else if (type.equalsIgnoreCase("vcard")) {
                    // vcard text gets the same plain message display as unclassified text.
                    NordeToMainActivity.displayMessage(this.activity, text);
                } else {
                    NordeToMainActivity.displayMessage(this.activity, text);
                }
            }
        }
    }

}
