/*
 * Stand-in for AndroidX ResourcesCompat's colour lookup (outside code): hands on to Resources.
 */
package compat;

import android.content.res.Resources;

public final class ResourceColors {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}
