/*
 * Stand-in for the consent SDK's consent information (outside code): the status (0 UNKNOWN,
 * 1 NOT_REQUIRED, 2 REQUIRED, 3 OBTAINED) kept in SharedPreferences.
 */
package consentsdk;

import android.content.SharedPreferences;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final SdkComponents components;
    private final SharedPreferences prefs;

    ConsentState(SdkComponents components) {
        this.components = components;
        prefs = components.application.getSharedPreferences("consent_sdk", 0);
    }

    public int getConsentStatus() {
        return prefs.getInt("status", 0);
    }

    void setConsentStatus(int status) {
        prefs.edit().putInt("status", status).apply();
    }

    /** Forgets the answer: the status is UNKNOWN again. */
    public void reset() {
        setConsentStatus(0);
    }
}
