/*
 * Converts density-independent pixels to whole pixels using the context's display metrics, or the
 * application singleton's when context is null; the cast truncates, so 10 dp at density 2.625
 * gives 26.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.util.TypedValue;

import com.bellano.dorvono.app.SecureMyEmailApplication;

public class PxUtil {
    public static int dpToPx(Context context, float dp) {
        // use application context if null was passed
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context == null ? SecureMyEmailApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics() :
                        context.getResources().getDisplayMetrics());
    }
}
