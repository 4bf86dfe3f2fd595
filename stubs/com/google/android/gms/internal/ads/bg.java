// Stand-in for a Play services ads internal type (types and members only).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.media.AudioManager;

public final class bg {
    public static AudioManager r(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
