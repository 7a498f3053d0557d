/*
 * Builds full-screen toasts around a custom ToastView. Each overload fills a new ToastView with a
 * string resource or message, optionally with an image or with the image hidden, then hands it to
 * toast(Context, ToastView), which sets the view, FILL gravity and the short duration. Views and
 * toasts use the application context, and callers must call show() on the returned toast.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bellano.dorvono.ui.views.ToastView;

public class Toaster extends Toast {

    public Toaster(Context context) {
        super(context);
    }

    public static Toast toast(Context context, ToastView toastView) {
        Toast toast = new Toast(context.getApplicationContext());

        toast.setView(toastView);
        // FILL with zero offsets stretches the toast across the whole screen in both directions.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(LENGTH_SHORT);

        return toast;
    }//end method toast(w/ToastView)

    public static Toast toast(Context context, int stringResource) {
        ToastView toastView = new ToastView(context.getApplicationContext());
        toastView.setText(stringResource);

        return toast(context, toastView);
    }//end method toast(w/stringResource)

    public static Toast toast(Context context, int stringResource, boolean shouldIncludeImage) {
        ToastView toastView = new ToastView(context.getApplicationContext());
        toastView.setText(stringResource);

        if (!shouldIncludeImage) {
            // GONE removes the image from layout so it leaves no empty space, unlike INVISIBLE.
            toastView.toastImageView.setVisibility(View.GONE);
        }//end if

        return toast(context, toastView);
    }//end method toast(w/stringResource+image)


    public static Toast toast(Context context, String message) {
        ToastView toastView = new ToastView(context.getApplicationContext());
        toastView.setText(message);

        return toast(context, toastView);
    }//end method toast(w/message)

    public static Toast toast(Context context, int stringRerouce, int imageResource) {
        ToastView toastView = new ToastView(context.getApplicationContext());
        toastView.setText(stringRerouce);
        toastView.setImage(imageResource);

        return toast(context, toastView);
    }//end method toast
}//end class Toaster
