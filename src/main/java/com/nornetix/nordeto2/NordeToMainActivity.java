/*
 * Main screen: an input field plus share, copy, save, list, scan and go buttons, each wired by
 * index to MainActionClickListener. A scan result arrives through onActivityResult, fills the
 * input and enables the action buttons that onCreate disables. Whether the list button stays
 * enabled depends on whether the record store holds any rows, checked once at start. openMap
 * launches a maps activity on mapUrl.
 */
package com.nornetix.nordeto2;

import repository.QrRecordRepository;

import barcode.BarcodeResult;

import classifier.QrContentClassifier;

import app.customtabs.CustomTabsBuilder;

import app.logging.Logger;

import consent.ConsentHelper;

import consent.DialogDismissListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.nordeto.ui.MainActionClickListener;

import base.BaseActivity;

import registry.ActivityRegistry;

public class NordeToMainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final int requestCode = 16221;

    public Button btnShare = null;
    public Button btnCopy = null;
    public Button btnSave = null;
    public Button btnList = null;
    public Button btnGo = null;
    public EditText inputField;
    /**
     * Must hold a parseable URI before openMap runs; this class never assigns it.
     */
    public String mapUrl = "";
    /**
     * Self-reference set in onCreate and used as the dialog context in displayMessage, so dialogs
     * can only be shown after onCreate.
     */
    public NordeToMainActivity activity = null;

    public CustomTabsBuilder helper = null;

    /**
     * Logs the message, then shows a cancellable dialog with one close button; the activity
     * argument supplies both the context (its activity field) and the string resources.
     */
    public static void displayMessage(NordeToMainActivity activity, String message) {
        Logger.debug(" displayMessage() name:  message:".concat(message));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setMessage(message).setCancelable(true);
        builder.setNegativeButton(activity.getResources().getString(R.string.cmd_close), new DialogDismissListener(4));
        builder.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Scan request: result code 0 with data fills the input from the barcode's displayValue
        // and enables the buttons; 0 without data shows placeholder text and leaves them disabled;
        // any other code is only logged.
        if (requestCode == 7714) {
            if (resultCode == 0) {
                if (intent != null) {
                    // A 0 result with data must carry a BarcodeResult under "Barcode", since
                    // displayValue is read with no null check.
                    BarcodeResult barcodeResult = (BarcodeResult) intent.getParcelableExtra("Barcode");
                    this.inputField.setText(barcodeResult.displayValue);
                    setButtonsEnabled(true);
                    return;
                }
                this.inputField.setText(R.string.msg_no_barcode);
                return;
            }
            Logger.debug(getString(R.string.msg_error_format), QrContentClassifier.describeError(resultCode));
            return;
        }
        // Save request: code 16 is ignored, code 0 with data re-enables btnList, and other codes
        // re-enable it and are logged.
        if (requestCode == 1145) {
            if (resultCode == 0) {
                if (intent != null) {
                    intent.getStringExtra("QR_NEW_SAVE_NAME");
                    this.btnList.setEnabled(true);
                    return;
                }
            } else if (resultCode != 16) {
                this.btnList.setEnabled(true);
                Logger.debug(getString(R.string.msg_error_format), QrContentClassifier.describeError(resultCode));
                return;
            }
            // Reached for code 16 and for code 0 without data; btnList keeps its current state.
            return;
        }
        // Any other request code goes to the base class.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        Logger.debug("%s.onCreate() ", getClass().getSimpleName());
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.root);
        ActivityRegistry.getInstance();
        ActivityRegistry.register(this.activity);
        this.helper = new CustomTabsBuilder(this.activity);
        this.helper.setupToolbar();
        new ConsentHelper(this.activity, this.helper);
        this.inputField = (EditText) findViewById(R.id.edit_input);
        this.btnShare = (Button) findViewById(R.id.btn_main_share);
        // Indices 0 to 5 select share, copy, save, list, scan and go, in that order.
        this.btnShare.setOnClickListener(new MainActionClickListener(this, 0));
        this.btnCopy = (Button) findViewById(R.id.btn_main_copy);
        this.btnCopy.setOnClickListener(new MainActionClickListener(this, 1));
        this.btnSave = (Button) findViewById(R.id.btn_main_save);
        this.btnSave.setOnClickListener(new MainActionClickListener(this, 2));
        this.btnList = (Button) findViewById(R.id.btn_main_list);
        this.btnList.setOnClickListener(new MainActionClickListener(this, 3));
        ((Button) findViewById(R.id.btn_main_scan)).setOnClickListener(new MainActionClickListener(this, 4));
        this.btnGo = (Button) findViewById(R.id.btn_main_go);
        this.btnGo.setOnClickListener(new MainActionClickListener(this, 5));
        // Buttons and input start disabled until a scan result arrives; btnList and the unnamed
        // button are left out.
        setButtonsEnabled(false);
        // Opens the database only to count saved records; hasRows guards the full fetch, so an
        // empty store gives size 0, and the helper is closed before the screen continues.
        QrRecordRepository qrRecordRepository = new QrRecordRepository(this.activity, 1);
        qrRecordRepository.database = qrRecordRepository.dbHelper.getWritableDatabase();
        Logger.debug("open() throws SQLException ");
        int size = qrRecordRepository.hasRows() ? qrRecordRepository.getAllRecords().size() : 0;
        qrRecordRepository.dbHelper.close();
        // btnList stays enabled only when at least one saved record exists.
        if (size <= 0) {
            this.btnList.setEnabled(false);
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * btnList and the button wired to action 4 are not touched, so their state is set elsewhere.
     */
    public final void setButtonsEnabled(boolean enabled) {
        // Callers here are onCreate with false and a successful scan with true.
        if (enabled) {
            this.btnSave.setEnabled(true);
            this.btnCopy.setEnabled(true);
            this.btnShare.setEnabled(true);
            this.btnGo.setEnabled(true);
            this.inputField.setEnabled(true);
            return;
        }
        this.btnSave.setEnabled(false);
        this.btnCopy.setEnabled(false);
        this.btnShare.setEnabled(false);
        this.btnGo.setEnabled(false);
        this.inputField.setEnabled(false);
    }

    public final void openMap() {
        Logger.debug(" Open:%s", this.mapUrl);
        Uri parse = Uri.parse(this.mapUrl);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // setClassName pins the named maps activity, so the URI opens only there; startActivity
        // throws ActivityNotFoundException when that app is absent.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }
}
