package camerasource;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Drives the rear camera: NV21 preview at the supported size nearest the requested one, the fps
 * range nearest requestedFps, focusMode when supported; each preview frame goes to frameProcessor.
 */
public class CameraSource {
    public final Object cameraLock = new Object();
    public Context context;
    public int requestedPreviewWidth;
    public int requestedPreviewHeight;
    public float requestedFps;
    public String focusMode;
    /** The scanner sets no flash mode. */
    public String flashMode;
    public FrameProcessingRunnable frameProcessor;
    /** The open camera, null while stopped. */
    public Camera camera;
    public Camera.Size previewSize;
    Thread processingThread;

    /** Opens the camera, starts its preview on holder and the processing thread. */
    public void start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No rear camera.");
            }
            Camera.Parameters parameters = camera.getParameters();
            int best = Integer.MAX_VALUE;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
                if (diff < best) {
                    best = diff;
                    previewSize = size;
                }
            }
            int[] fps = null;
            int target = (int) (requestedFps * 1000);
            best = Integer.MAX_VALUE;
            for (int[] range : parameters.getSupportedPreviewFpsRange()) {
                int diff = Math.abs(target - range[0]) + Math.abs(target - range[1]);
                if (diff < best) {
                    best = diff;
                    fps = range;
                }
            }
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPreviewFpsRange(fps[0], fps[1]);
            parameters.setPreviewFormat(ImageFormat.NV21);
            if (parameters.getSupportedFocusModes().contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback((data, cam) -> frameProcessor.setNextFrame(data));
            camera.startPreview();
            frameProcessor.setActive(true);
            processingThread = new Thread(frameProcessor);
            processingThread.start();
        }
    }

    /** Stops the processing thread and the preview and releases the camera. */
    public void stop() {
        synchronized (cameraLock) {
            frameProcessor.setActive(false);
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                processingThread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }
    }
}
