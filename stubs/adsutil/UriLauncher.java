/*
 * Stand-in for the ads SDK's link opener (outside code): hands on to an ACTION_VIEW intent.
 */
package adsutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UriLauncher {
    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
