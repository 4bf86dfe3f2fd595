package tracking;

import android.app.Activity;
import android.content.Intent;

import barcode.BarcodeResult;

/**
 * Makes the tracker of each new code: on the UI thread it returns the code to the caller as
 * extra "Barcode" with result 0 and finishes the scan screen.
 */
public class BarcodeTrackerFactory implements B.d_2.Factory {
    public Activity activity;

    @Override
    public B.d_2.Tracker create(BarcodeResult code) {
        return (id, item) -> activity.runOnUiThread(() -> {
            activity.setResult(0, new Intent().putExtra("Barcode", item));
            activity.finish();
        });
    }
}
