/*
 * Stand-in for the vision library's native barcode detector handle (outside code). The decoding
 * engine it loads is ZXing's reader.
 */
package com.google.android.gms.internal.vision;

import android.content.Context;

import com.google.zxing.MultiFormatReader;

public class U0_2 {
    public Context a;
    /** Name of the detector module. */
    public String b;
    public boolean c;
    public boolean d;
    /** Lock for loading the reader. */
    public Object e;
    /** Short name of the detector. */
    public String f_2;
    public y0_2 h;
    MultiFormatReader reader;

    /** Loads the decoding engine once and returns it. */
    public MultiFormatReader k() {
        synchronized (e) {
            if (reader == null) {
                reader = new MultiFormatReader();
            }
            return reader;
        }
    }
}
