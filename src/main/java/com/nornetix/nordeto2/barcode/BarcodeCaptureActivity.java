/*
 * Detects barcodes from the camera. onCreate builds the camera source at once when the camera
 * permission is already granted, or else asks for it; the result callback for request code 2 then
 * builds the source on a grant, or shows a dialog that finishes the activity on a refusal.
 * startCameraSource wires a detector, a processor holding a tracker factory bound to this
 * activity, and a CameraSource sized to the display, and stores it in the cameraSource field.
 * onResume hands that stored source to the preview and starts it, onPause stops the preview's
 * source, and onDestroy stops it, releases its frame processor and detaches it from the preview.
 */
package com.nornetix.nordeto2.barcode;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import camerasource.CameraSource;
import camerasource.FrameProcessingRunnable;

import com.google.android.gms.internal.vision.U0_2;
import com.google.android.gms.internal.vision.y0_2;
import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.camera.CameraSourcePreview;

import ui.ToolbarActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import r1.e_2;
import r1.f;

import tracking.BarcodeTrackerFactory;

import z.a_2;
import z.b_2;
import z.c;
import z.g_2;

/**
 * Activity that detects barcodes with the rear facing camera.
 */
public final class BarcodeCaptureActivity extends ToolbarActivity {
    public CameraSourcePreview preview;
    public CameraSource cameraSource;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_capture);

        preview = (CameraSourcePreview) findViewById(R.id.preview);

        // The check result is compared with PERMISSION_GRANTED; on any other value no source is
        // built here, so cameraSource stays null and onResume starts nothing until the permission
        // callback builds one.
        int rc = g_2.a(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            startCameraSource();
        } else {
            Log.w("Barcode-reader", "Camera permission is not granted. Requesting permission");
            requestCameraPermission();
        }
    }

    /**
     * Handles the requesting of the camera permission. When a rationale should be shown for the
     * permission, the request waits for the rationale's OK button.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // The rationale check picks one of three helpers by SDK level: S_V2 and above, exactly S,
        // and everything below S.
        int sdkInt = Build.VERSION.SDK_INT;
        boolean showRationale;
        if (sdkInt < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)) {
            showRationale = false;
        } else if (sdkInt >= Build.VERSION_CODES.S_V2) {
            showRationale = c.a(this, Manifest.permission.CAMERA);
        } else if (sdkInt == Build.VERSION_CODES.S) {
            showRationale = b_2.b(this, Manifest.permission.CAMERA);
        } else {
            showRationale = a_2.c(this, Manifest.permission.CAMERA);
        }

        // When a rationale is due, it is shown first, and its OK button sends the request.
        if (showRationale) {
            new AlertDialog.Builder(this).setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Request code 2 here is the code onRequestPermissionsResult checks,
                            // so the answer to this delayed request still reaches the camera setup
                            // there.
                            a_2.b(BarcodeCaptureActivity.this, permissions, 2);
                        }
                    }).show();
            return;
        }

        // Validate the permissions and drop notification permissions below API 33
        HashSet<Integer> indicesToRemove = new HashSet<>();
        // A null or empty entry aborts with an exception before any request is sent; entries equal
        // to POST_NOTIFICATIONS are only marked for removal below API 33. With the single CAMERA
        // entry nothing is marked, so removeCount is 0.
        for (int index = 0; index < permissions.length; index++) {
            if (TextUtils.isEmpty(permissions[index])) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[index], Manifest.permission.POST_NOTIFICATIONS)) {
                indicesToRemove.add(index);
            }
        }
        int removeCount = indicesToRemove.size();
        String[] remainingPermissions = removeCount > 0 ? new String[permissions.length - removeCount] : permissions;
        if (removeCount > 0) {
            // When every entry was marked there is nothing left to ask for, and the method returns
            // without sending a request.
            if (removeCount == permissions.length) {
                return;
            }
            // Copies the unmarked entries in order; for example, with three entries and index 1
            // marked, entries 0 and 2 land in slots 0 and 1 of a two-slot array.
            int next = 0;
            for (int index = 0; index < permissions.length; index++) {
                if (!indicesToRemove.contains(index)) {
                    remainingPermissions[next] = permissions[index];
                    next++;
                }
            }
        }

        // Sends the request with code 2, the same code the result callback expects.
        a_2.b(this, permissions, 2);
    }

    /**
     * Creates the barcode detector and the camera source, using the display size
     * as the requested preview size.
     */
    public final void startCameraSource() {

        // A barcode detector is created to track barcodes.  An associated multi-processor instance
        // is set to receive the barcode detection results.  The factory is used by the multi-processor
        // to create a separate tracker instance for each barcode.
        Context context = getApplicationContext();

        y0_2 options = new y0_2();
        options.h = 0;
        U0_2 barcodeDetector = new U0_2();
        barcodeDetector.e = new Object();
        barcodeDetector.c = false;
        barcodeDetector.d = false;

        barcodeDetector.a = context;
        // The module name is the fixed prefix with "barcode" appended, giving
        // "com.google.android.gms.vision.dynamite.barcode".
        barcodeDetector.b = "com.google.android.gms.vision.dynamite.".concat("barcode");
        barcodeDetector.f_2 = "barcode";
        barcodeDetector.h = options;

        barcodeDetector.k();
        H1.f detector = new H1.f(barcodeDetector);

        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory();
        barcodeFactory.activity = this;
        B.d_2 processor = new B.d_2();

        processor.c_2 = new SparseArray();
        processor.a = 3;
        processor.b = barcodeFactory;

        // The processor is swapped while holding detector.i's lock. Before the new processor is
        // installed, the old processor's tracker map is emptied, so calling startCameraSource a
        // second time leaves no trackers from the first call.
        synchronized (detector.i) {
            B.d_2 previousProcessor = (B.d_2) detector.j;
            if (previousProcessor != null) {
                SparseArray trackers = (SparseArray) previousProcessor.c_2;

                for (int index = 0; index < trackers.size(); ++index) {
                    R1.b_2 trackerEntry = (R1.b_2) trackers.valueAt(index);
                    trackerEntry.a.getClass();
                }

                trackers.clear();
            }

            detector.j = processor;
        }

        // A null result from k() is logged as detector dependencies not yet being available.
        // registerReceiver with a null receiver returns the current sticky low-storage Intent or
        // null, so a non-null value means storage is low right now, and a toast is shown.
        if (barcodeDetector.k() == null) {
            Log.w("Barcode-reader", "Detector dependencies are not yet available.");

            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                Log.w("Barcode-reader", getString(R.string.low_storage_error));
            }
        }

        // Creates the camera source with the display size as the requested preview size.

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Context cam_context = this.getApplicationContext();

        CameraSource cameraSource = new CameraSource();

        if (cam_context == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        cameraSource.context = cam_context;

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Both sides must lie between 1 and 1000000 pixels. A display reported as 0 pixels wide,
        // for example, throws here before the new source is stored, so the cameraSource field
        // keeps its earlier value.
        if ((width <= 0) || (width > 1000000) || (height <= 0) || (height > 1000000)) {
            throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
        }


        cameraSource.requestedPreviewWidth = width;
        cameraSource.requestedPreviewHeight = height;
        // The source asks for 24 frames per second and continuous-picture focus.
        cameraSource.requestedFps = 24.0f;

        cameraSource.focusMode = "continuous-picture";
        cameraSource.flashMode = null;

        // The frame processor passes camera frames to the detector built above; it is the object
        // that onDestroy and the failure path in onResume release.
        cameraSource.frameProcessor = new FrameProcessingRunnable(cameraSource, detector);

        // The local variable hides the field, so only this assignment publishes the new source;
        // onResume reads it from the field.
        this.cameraSource = cameraSource;

    }


    /**
     * Restarts the camera.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // When e_2.d.c returns anything other than 0, e_2.d.d builds a dialog with request code
        // 9001 and it is shown; the camera start below runs in either case.
        int code = e_2.d.c(this.getApplicationContext(), f.a);
        if (code != 0) {
            e_2.d.d(this, code, 9001, null).show();
        }

        CameraSource pendingSource = this.cameraSource;
        if (pendingSource != null) {
            try {
                CameraSourcePreview preview = this.preview;
                // The preview keeps the source and the start request, and startIfReady is then
                // called to start it.
                preview.cameraSource = pendingSource;
                preview.startRequested = true;
                preview.startIfReady();
            } catch (IOException e) {
                Log.e("Barcode-reader", "Unable to start camera source.", e);
                // On a failed start, the source is stopped and its frame processor released under
                // cameraLock, and the field is cleared so that later resumes skip it. The preview
                // was given the source before the failure and still holds it, so onPause and
                // onDestroy can still stop it.
                CameraSource source = cameraSource;
                synchronized (source.cameraLock) {
                    source.stop();
                    source.frameProcessor.release();
                }

                cameraSource = null;
            }
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (preview != null) {
            // Pausing only stops the source and keeps its frame processor, so the next onResume
            // can start the same source again.
            CameraSource previewSource = preview.cameraSource;
            if (previewSource != null) {
                previewSource.stop();
            }
        }
    }

    /**
     * Releases the resources associated with the camera source.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            CameraSource previewSource = preview.cameraSource;
            if (previewSource != null) {
                // Stop and release run under cameraLock, the same lock the failure path in
                // onResume takes. The preview's reference is then cleared so that it no longer
                // points at a released source.
                synchronized (previewSource.cameraLock) {
                    previewSource.stop();
                    previewSource.frameProcessor.release();
                }
                preview.cameraSource = null;
            }
        }
    }

    /**
     * Callback for the result from requesting permissions.
     *
     * @param requestCode  The request code passed with the permission request.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are passed on to the superclass.
        if (requestCode != 2) {
            Log.d("Barcode-reader", "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {

            // An empty result array, which Android delivers when the request is interrupted,
            // counts as a refusal, just as a denied first entry does.
            if ((grantResults.length != 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Log.d("Barcode-reader", "Camera permission granted - initialize the camera source");
                startCameraSource();
            } else {
                Log.e("Barcode-reader", "Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the dialog's OK button finishes the activity; until it is pressed,
                        // the activity stays open without a camera source.
                        finish();
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Multitracker sample")
                        .setMessage(R.string.no_camera_permission)
                        .setPositiveButton(R.string.ok, listener)
                        .show();
            }
        }
    }
}
