// Stand-in for the chart library's utils init (not served by any registry): keeps what is set.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** One-time init with the app's resources. */
public final class f {

    private static Resources res;

    private f() {
    }

    /** Stores the resources. */
    public static void a(Resources resources) {
        res = resources;
    }
}
