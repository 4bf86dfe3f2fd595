/*
 * Relays both spatializer state-change callbacks, availability and enabled, to the same g() call
 * on the target held in a.
 */
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

import app.customtabs.CustomTabsBuilder;

public final class lI implements Spatializer.OnSpatializerStateChangedListener {
  public final qI a;

  public lI(CustomTabsBuilder listener, qI target) {
    this.a = target;
  }

  public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean availableFlag) {
    a.g();
  }

  public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabledFlag) {
    a.g();
  }
}
