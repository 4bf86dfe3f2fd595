/*
 * Handles the two buttons of the main screen's GPS-off dialog. Code 0 opens the system location
 * settings for a result under the activity's requestCode. Any other code cancels the dialog and
 * calls openMap on the activity without GPS.
 */
package app.nordeto.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.nornetix.nordeto2.NordeToMainActivity;

public final class MainLocationDialogListener implements DialogInterface.OnClickListener {
    public final NordeToMainActivity activity;
    public final int action;

    public MainLocationDialogListener(NordeToMainActivity nordeToMainActivity, int action) {
        this.action = action;
        this.activity = nordeToMainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (this.action){

            case 0:
                this.activity.startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), this.activity.requestCode);
                break;
            default:
                dialog.cancel();
                this.activity.openMap();
        }
    }

}
