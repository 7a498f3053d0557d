/*
 * Hides the soft keyboard for an activity or a view. Hiding needs a window token, so the activity
 * version uses the focused view, or the window's decor view when nothing has focus. A null
 * activity or view, or a missing input manager, does nothing.
 */
package com.bellano.dorvono.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class Keyboard {

    public static void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        dismiss(view);
    }

    public static void dismiss(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
