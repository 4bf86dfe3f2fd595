/*
 * Stand-in for the consent SDK's form error maker (outside code).
 */
package consentsdk;

import com.google.android.gms.internal.clearcut.b0_2;

public final class FormErrorFactory {
    public final String message;
    public final int code;

    public FormErrorFactory(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public b0_2 create() {
        return new b0_2(code, message);
    }
}
