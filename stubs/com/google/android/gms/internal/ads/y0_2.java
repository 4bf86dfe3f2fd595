/*
 * Stand-in for the consent SDK's debug settings (outside code); nothing reads them here.
 */
package com.google.android.gms.internal.ads;

public final class y0_2 {
}
