/*
 * Delays the camera start until a caller has set startRequested and the surface has reported its
 * creation. Whichever of the two happens second triggers the start: either surfaceCreated or a
 * direct call to startIfReady.
 */
package com.nornetix.nordeto2.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import camerasource.CameraSource;

import java.io.IOException;

/**
 * Holds the camera's SurfaceView and starts cameraSource on it once the surface exists and a
 * start was requested.
 */
public class CameraSourcePreview extends FrameLayout implements SurfaceHolder.Callback {
    public final SurfaceView surfaceView;
    public CameraSource cameraSource;
    public boolean startRequested;
    boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }

    public void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            // The request is cleared only after start returns. A start that throws leaves the
            // request pending, so the next surfaceCreated retries it.
            startRequested = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
        try {
            startIfReady();
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the flag cleared, a later startIfReady waits for the next surfaceCreated.
        surfaceAvailable = false;
    }
}
