/*
 * Stand-in for the AppCompat alert builder (outside code): hands its DialogFields on to the
 * framework's AlertDialog.Builder.
 */
package dialog;

import alert.DialogFields;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogBuilder {
    public final Context context;
    public final Object params = new DialogFields();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns the framework AlertDialog, unlike AppCompat's builder, whose create() gives an
     * androidx AlertDialog.
     */
    public AlertDialog create() {
        DialogFields fields = (DialogFields) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(fields.title)
                .setMessage(fields.message)
                .setPositiveButton(fields.positiveText, fields.positiveListener)
                .setNegativeButton(fields.negativeText, fields.negativeListener);
        if (fields.iconId != 0) {
            builder.setIcon(fields.iconId);
        }
        return builder.create();
    }
}
