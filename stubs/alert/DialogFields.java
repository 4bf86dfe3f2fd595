/*
 * Stand-in for the AppCompat alert builder's parameters (outside code): the fields that the app
 * fills before DialogBuilder.create().
 */
package alert;

import android.content.DialogInterface;

public final class DialogFields {
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
