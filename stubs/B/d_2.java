/*
 * Stand-in for the vision MultiProcessor (outside code): one tracker a code id, made by the
 * factory when the code first shows and dropped once it has been missing for more than a frames.
 */
package B;

import android.util.SparseArray;

import barcode.BarcodeResult;

import R1.b_2;

public class d_2 {
    /** Makes the tracker of a new code. */
    public interface Factory {
        Tracker create(BarcodeResult code);
    }

    /** Follows one code. */
    public interface Tracker {
        void onNewItem(int id, BarcodeResult code);
    }

    /** Frames a code may be missing before its tracker is dropped. */
    public int a;
    public Factory b;
    /** Code id to its b_2 entry. */
    public SparseArray c_2;

    /** Takes the codes of one frame, keyed by code id. */
    @SuppressWarnings("unchecked")
    public void receiveDetections(SparseArray<BarcodeResult> codes) {
        SparseArray<b_2> trackers = c_2;
        for (int index = trackers.size() - 1; index >= 0; index--) {
            if (codes.indexOfKey(trackers.keyAt(index)) < 0 && ++trackers.valueAt(index).b > a) {
                trackers.removeAt(index);
            }
        }
        for (int index = 0; index < codes.size(); index++) {
            int id = codes.keyAt(index);
            b_2 entry = trackers.get(id);
            if (entry == null) {
                entry = new b_2();
                entry.a = b.create(codes.valueAt(index));
                trackers.put(id, entry);
                entry.a.onNewItem(id, codes.valueAt(index));
            }
            entry.b = 0;
        }
    }
}
