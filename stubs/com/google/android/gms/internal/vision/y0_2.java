/*
 * Stand-in for the vision barcode detector's options (outside code).
 */
package com.google.android.gms.internal.vision;

public class y0_2 {
    /** Barcode formats to read; 0 reads all of them (ZXing's default). */
    public int h;
}
