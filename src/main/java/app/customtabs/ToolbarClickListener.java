/*
 * Turns a toolbar tap into one of four actions chosen by the index the builder gave this listener.
 * Every action runs against the activity held in builder.extra, so each tap needs that extra to be
 * an Activity.
 */
package app.customtabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.nornetix.nordeto2.R;

import consent.RateOrResetClickListener;
import rating.RateDialog;

/**
 * The toolbar's actions: 0 favorite (rate dialog), 1 share (the app's store link), 2 navigation
 * (back), 3 setting (consent reset).
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final CustomTabsBuilder builder;
    public final int action;

    public ToolbarClickListener(CustomTabsBuilder builder, int action) {
        this.builder = builder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if extra holds anything but an Activity.
        Activity activity = (Activity) builder.extra;
        switch (action) {
            case 0:
                new RateDialog(activity).show();
                break;
            case 1:
                // The shared link is built from the running package name, so it follows the
                // package id.
                String link = "https://apps.samsung.com/appquery/appDetail.as?appId=" + activity.getPackageName();
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.msg_share_app, link));
                activity.startActivity(Intent.createChooser(send, null));
                break;
            case 2:
                activity.finish();
                break;
            // This branch catches action 3 and any other value, so an out-of-range index also
            // opens the consent-reset dialog.
            default:
                new AlertDialog.Builder(activity).setTitle(R.string.title_setting)
                        .setPositiveButton(R.string.cmd_reset_consent, new RateOrResetClickListener(activity))
                        .setNegativeButton(R.string.cmd_cancel, null).show();
                break;
        }
    }
}
