/*
 * Stand-in for the vision BarcodeDetector (outside code): decodes an NV21 preview frame with
 * ZXing and hands the codes it finds, keyed by code id, to its processor.
 */
package H1;

import android.util.SparseArray;

import barcode.BarcodeResult;

import com.google.android.gms.internal.vision.U0_2;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

public class f {
    public final U0_2 a;
    /** Lock for the processor. */
    public final Object i = new Object();
    public B.d_2 j;

    public f(U0_2 a) {
        this.a = a;
    }

    /** Decodes one frame; the codes (none when nothing is found) go to the processor. */
    public void receiveFrame(byte[] nv21, int width, int height) {
        SparseArray<BarcodeResult> codes = new SparseArray<>();
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false)));
        try {
            for (Result result : new GenericMultipleBarcodeReader(a.k()).decodeMultiple(bitmap)) {
                codes.put(result.getText().hashCode(), new BarcodeResult(result.getText()));
            }
        } catch (NotFoundException e) {
            // No code in this frame.
        }
        synchronized (i) {
            if (j != null) {
                j.receiveDetections(codes);
            }
        }
    }
}
