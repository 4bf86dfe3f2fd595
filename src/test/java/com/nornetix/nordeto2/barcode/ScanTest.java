/*
 * Robolectric tests of the scan flow. The main screen's scan button starts BarcodeCaptureActivity
 * for a result, the test feeds camera frames drawn with ZXing, and the capture screen's result is
 * handed back to the main screen by hand. openScan stores the main activity and the request in
 * fields, so it must run before returnResult. The denial and rationale paths are checked through
 * the dialogs that the capture screen shows.
 */
package com.nornetix.nordeto2.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nornetix.nordeto2.NordeToMainActivity;
import com.nornetix.nordeto2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Set by openScan and read by returnResult.
     */
    NordeToMainActivity main;
    IntentForResult request;

    /** From the main screen, the scan button opens the capture screen. */
    BarcodeCaptureActivity openScan(boolean rationale) {
        main = Robolectric.buildActivity(NordeToMainActivity.class).setup().get();
        main.findViewById(R.id.btn_main_scan).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7714, request.requestCode);
        // This is set before the capture screen is built, so its permission check during setup
        // sees the chosen rationale flag.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
        return Robolectric.buildActivity(BarcodeCaptureActivity.class, request.intent).setup().get();
    }

    /** Hands the capture screen's result to the main screen, as the framework does. */
    void returnResult(BarcodeCaptureActivity scan) {
        assertTrue(scan.isFinishing());
        // The success test and the denial test both expect result code 0.
        assertEquals(0, shadowOf(scan).getResultCode());
        // Hands the capture screen's result intent to the main screen under the same code and
        // request intent, as the framework would on return.
        shadowOf(main).receiveResult(request.intent, 0, shadowOf(scan).getResultIntent());
    }

    /** Feeds an NV21 frame whose luminance shows text as a QR code (none for null). */
    static void feed(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full Y plane plus chroma at half that size. For example, 640 by 480 needs
        // 307200 plus 153600, or 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Uniform gray gives a frame with no code in it.
        java.util.Arrays.fill(frame, (byte) 200);
        if (text != null) {
            // The code is drawn at the full preview size. Only the Y plane is overwritten, dark
            // modules with 0 and light ones with 255, while the chroma bytes stay at 200.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
                }
            }
        }
        // Delivers the frame to the preview callback that the capture screen's camera registered.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    static void waitForFinish(BarcodeCaptureActivity scan) throws Exception {
        // Waits up to 100 rounds of 20 ms, about two seconds. Sleeping lets work on other threads
        // go on, and idling runs anything posted to the main looper. It returns quietly on
        // timeout, so callers assert the outcome themselves.
        for (int i = 0; i < 100 && !scan.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scannedCodeFillsTheMainScreensField() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BarcodeCaptureActivity scan = openScan(false);
        SurfaceView surface = scan.preview.surfaceView;
        // Robolectric's fake surface never reports itself as created, so the callbacks are invoked
        // by hand to let the preview open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = scan.cameraSource.camera;
        // A blank frame must not finish the screen even after the full wait.
        feed(camera, null);
        waitForFinish(scan);
        assertFalse(scan.isFinishing());

        feed(camera, "https://example.com/qr");
        waitForFinish(scan);
        returnResult(scan);
        assertEquals("https://example.com/qr", main.inputField.getText().toString());
        // Filling the field also enables sharing.
        assertTrue(main.btnShare.isEnabled());
    }

    @Test
    public void deniedCameraShowsTheDialogWhoseOkFinishesWithNoCode() {
        BarcodeCaptureActivity scan = openScan(false);
        // Without the camera grant, the capture screen requests the permission under code 2 during
        // setup.
        assertEquals(2, shadowOf(scan).getLastRequestedPermission().requestCode);
        scan.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(scan.getString(R.string.no_camera_permission), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(scan);
        // The expected text is read through getString, so the check follows the active locale.
        assertEquals(main.getString(2131820792), main.inputField.getText().toString());
    }

    @Test
    public void dueRationaleIsShownAndItsOkAsksForTheCamera() {
        BarcodeCaptureActivity scan = openScan(true);
        // While a rationale is due, no permission is requested until the user accepts the dialog.
        assertNull(shadowOf(scan).getLastRequestedPermission());
        String rationale = scan.getString(R.string.no_camera_permission);
        // The dialog is chosen by its message rather than taken as the latest one. get throws if
        // no such dialog was shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(shown ->
                shown instanceof AlertDialog && rationale.equals(shadowOf((AlertDialog) shown).getMessage())).findFirst().get();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(scan).getLastRequestedPermission().requestCode);
    }
}
