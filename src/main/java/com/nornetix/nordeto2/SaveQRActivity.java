/*
 * Form screen for adding or editing a saved QR entry: extras pick the mode and prefill the name
 * and value fields, and two buttons route through SaveQrClickListener. It also attaches a
 * keyboard-visibility listener to the content view, stored in a static map keyed by this screen's
 * callback, and removes it again in onDestroy.
 */
package com.nornetix.nordeto2;

import consent.KeyboardVisibilityListener;

import consent.ConsentHelper;

import app.customtabs.CustomTabsBuilder;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.logging.Logger;

import base.BaseActivity;

import java.util.HashMap;

import widget.KeyboardCallback;

import registry.ActivityRegistry;

import app.nordeto.ui.SaveQrClickListener;

public class SaveQRActivity extends BaseActivity {
    public SaveQRActivity activity = null;
    /**
     * Stays ADDNEW when no extras arrive; otherwise it is replaced by the CMD extra.
     */
    public String command = "ADDNEW";
    public LinearLayout container = null;
    public CustomTabsBuilder helper = null;
    public EditText nameField = null;
    public String qrData = "";
    public String savedName = "";
    /**
     * Row id received in EDIT mode; stays 0 for a new entry.
     */
    public int savedQrId = 0;
    public String savedValue = "";
    public EditText valueField = null;
    /**
     * Keys this screen's keyboard listener in KeyboardVisibilityListener.activityCache.
     */
    public KeyboardCallback keyboardCallback = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        Logger.debug("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_save);
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.root);
        ActivityRegistry.getInstance();
        ActivityRegistry.register(this.activity);
        this.helper = new CustomTabsBuilder(this.activity);
        this.helper.setupToolbar();
        new ConsentHelper(this.activity, this.helper);
        this.nameField = (EditText) findViewById(R.id.edit_name);
        this.valueField = (EditText) findViewById(R.id.edit_value);
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            // Any extras must include CMD, since the value is dereferenced at once with no null
            // check.
            this.command = extras.getString("CMD");
            // Mode matching ignores case, so "edit" also selects EDIT; an unknown command leaves
            // both fields empty.
            if (this.command.equalsIgnoreCase("ADDNEW")) {
                this.qrData = extras.getString("QRCODE_DATA");
                // A null or empty extra leaves the value field untouched.
                if (this.qrData != null && this.qrData.length() > 0) {
                    this.valueField.setText(this.qrData);
                }
            } else if (this.command.equalsIgnoreCase("EDIT")) {
                this.savedQrId = extras.getInt("ROWID");
                this.savedName = extras.getString("NAME");
                extras.getString("CATEGORY");
                this.savedValue = extras.getString("VALUE");
                if (this.savedValue != null && this.savedValue.length() > 0) {
                    this.valueField.setText(this.savedValue);
                }
                // Name and value are checked separately, so an entry with only one of them fills
                // only that field.
                if (this.savedName != null && this.savedName.length() > 0) {
                    this.nameField.setText(this.savedName);
                }
            }
        }
        ((Button) findViewById(R.id.btn_save_save)).setOnClickListener(new SaveQrClickListener(this, 0));
        ((Button) findViewById(R.id.btn_save_cancel)).setOnClickListener(new SaveQrClickListener(this, 1));
        this.container = (LinearLayout) findViewById(R.id.layout_buttons);
        KeyboardCallback callback = new KeyboardCallback(this);
        this.keyboardCallback = callback;
        // Replace any listener already registered for this callback.
        HashMap hashMap = KeyboardVisibilityListener.activityCache;
        if (hashMap.containsKey(callback)) {
            KeyboardVisibilityListener previous = (KeyboardVisibilityListener) hashMap.get(callback);
            // Clearing activityRef as it is unregistered drops the old listener's reference to the
            // callback.
            previous.activityRef = null;
            previous.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(previous);
            hashMap.remove(callback);
        }
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener();
        listener.lastVisible = null;
        listener.activityRef = callback;
        // The first child of the content frame is the inflated layout root, whose global layout
        // passes drive the listener.
        listener.rootView = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
        listener.rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        listener.density = this.activity.getResources().getDisplayMetrics().density;
        // Stored under the callback so onDestroy can find and remove it.
        hashMap.put(callback, listener);
    }

    /**
     * Unregisters this screen's keyboard listener and drops it from the static map, so neither
     * keeps the screen once it is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // remove returns null when nothing is stored for the callback, so the guard must come
        // before the unregister.
        KeyboardVisibilityListener listener = (KeyboardVisibilityListener) KeyboardVisibilityListener.activityCache.remove(this.keyboardCallback);
        if (listener != null) {
            listener.activityRef = null;
            listener.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
