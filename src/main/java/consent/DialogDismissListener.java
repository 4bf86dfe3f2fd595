/*
 * Closes a dialog on button click according to an action code. Codes 0, 1, 2 and any unlisted code
 * dismiss it, 4 and 5 cancel it, and 3 leaves it open.
 */
package consent;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0 -> dialog.dismiss(); // Generic dismiss
            case 1 -> dialog.dismiss();
            case 2 -> dialog.dismiss(); // Cancel retry
            case 3 -> {
            }
            case 4 -> {
                // Cancel, unlike dismiss, also fires the dialog's cancel listener.
                dialog.cancel();
            }
            case 5 -> {
                dialog.cancel();
            }
            default -> dialog.dismiss();
        }
    }

    private void handleDialogAction(DialogInterface dialog, int which) {
    }
}
