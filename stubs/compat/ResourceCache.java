/*
 * Stand-in for AndroidX ResourcesCompat's cache (outside code): the per-thread scratch value.
 */
package compat;

import android.util.TypedValue;

public final class ResourceCache {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();
}
