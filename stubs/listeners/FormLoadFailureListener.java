/*
 * Stand-in for the consent SDK's form-load failure listener (outside code).
 */
package listeners;

import com.google.android.gms.internal.clearcut.b0_2;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(b0_2 error);
}
