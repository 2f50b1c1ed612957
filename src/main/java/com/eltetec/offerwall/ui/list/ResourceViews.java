/*
 * Finds a child of the given view by resolving an id from its resource name and type in the app's
 * own package at run time.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ResourceViews {
    public static View findViewByName(Context context, Resources resources, String str, String str2, View view) {
        return view.findViewById(resources.getIdentifier(str, str2, context.getPackageName()));
    }
}
