/*
 * Stand-in for the consent SDK's form error (outside code): code a, message b.
 */
package com.google.android.gms.internal.clearcut;

public final class b0_2 {
    public final int a;
    public final String b;

    public b0_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "FormError(" + a + ", " + b + ")";
    }
}
