/*
 * Returns the default display's width in pixels, read from the window service; without that
 * service, the unfilled DisplayMetrics width is returned.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceUtil {

    public static int getWidth(final Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displaymetrics);
        }
        return displaymetrics.widthPixels;
    }
}
