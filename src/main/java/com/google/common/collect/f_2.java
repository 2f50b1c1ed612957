package com.google.common.collect;

import android.content.res.Resources;

/** The app's dp-to-pixel helper (its shrunk name; callers write {@code f_2.f(dp)}). */
public final class f_2 {
    private f_2() {
    }

    public static int f(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
