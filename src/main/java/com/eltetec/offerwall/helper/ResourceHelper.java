package com.eltetec.offerwall.helper;

import android.content.Context;
import android.content.res.Resources;

/** Strings looked up by name in the host app's resources. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static String getStringByName(Context context, Resources resources, String name, String type, Context target) {
        return target.getString(resources.getIdentifier(name, type, context.getPackageName()));
    }
}
