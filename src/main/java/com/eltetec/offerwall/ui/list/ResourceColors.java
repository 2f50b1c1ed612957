/*
 * Reads a color by resource name and type in the app's package, resolving the id through one
 * Resources object and the value through another.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceColors {
    public static int getColorByName(Context context, Resources resources, String str, String str2, Resources resources2) {
        return resources2.getColor(resources.getIdentifier(str, str2, context.getPackageName()));
    }
}
