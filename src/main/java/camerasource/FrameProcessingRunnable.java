package camerasource;

/**
 * The processing thread's body: hands the newest preview frame to the detector; frames that come
 * while it is busy replace each other, so only the latest is decoded.
 */
public class FrameProcessingRunnable implements Runnable {
    final CameraSource source;
    H1.f detector;
    final Object lock = new Object();
    boolean active;
    byte[] pendingFrame;

    public FrameProcessingRunnable(CameraSource source, H1.f detector) {
        this.source = source;
        this.detector = detector;
    }

    void setActive(boolean active) {
        synchronized (lock) {
            this.active = active;
            lock.notifyAll();
        }
    }

    /** Keeps the camera's newest frame for the thread. */
    void setNextFrame(byte[] data) {
        synchronized (lock) {
            pendingFrame = data;
            lock.notifyAll();
        }
    }

    /** Drops the detector and any waiting frame once the source is stopped for good. */
    public void release() {
        synchronized (lock) {
            pendingFrame = null;
            detector = null;
        }
    }

    @Override
    public void run() {
        while (true) {
            byte[] frame;
            H1.f target;
            synchronized (lock) {
                while (active && pendingFrame == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!active) {
                    return;
                }
                frame = pendingFrame;
                pendingFrame = null;
                target = detector;
            }
            target.receiveFrame(frame, source.previewSize.width, source.previewSize.height);
        }
    }
}
