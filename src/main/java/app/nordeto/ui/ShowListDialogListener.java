/*
 * Handles the two buttons of the list screen's GPS-off dialog. Code 0 opens system location
 * settings for a result under the activity's mapRequestCode. Any other code cancels the dialog and
 * opens the map on ShowListQRActivity anyway.
 */
package app.nordeto.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.nornetix.nordeto2.ShowListQRActivity;

public final class ShowListDialogListener implements DialogInterface.OnClickListener {
    public final ShowListQRActivity activity;
    public final int action;

    public ShowListDialogListener(ShowListQRActivity showListQRActivity, int action) {
        this.action = action;
        this.activity = showListQRActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (this.action){
            case 0:
                this.activity.startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), this.activity.mapRequestCode);
                break;

            default:
                dialog.cancel();
                this.activity.openMap();
        }
    }

}
