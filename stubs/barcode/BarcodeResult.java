/*
 * Stand-in for the vision library's Barcode (outside code): a detected code's text, Parcelable so
 * it rides in the scan result Intent.
 */
package barcode;

import android.os.Parcel;
import android.os.Parcelable;

public class BarcodeResult implements Parcelable {
    public static final Creator<BarcodeResult> CREATOR = new Creator<BarcodeResult>() {
        @Override
        public BarcodeResult createFromParcel(Parcel in) {
            return new BarcodeResult(in.readString());
        }

        @Override
        public BarcodeResult[] newArray(int size) {
            return new BarcodeResult[size];
        }
    };

    /** The code's text. */
    public String displayValue;

    public BarcodeResult(String displayValue) {
        this.displayValue = displayValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(displayValue);
    }
}
