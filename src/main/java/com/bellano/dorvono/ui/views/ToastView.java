/*
 * Builds the content of the app's toast in code: a centred, rounded, translucent black box that
 * stacks an image above a white text. The image starts as a white-tinted check mark, and setImage
 * swaps it for a drawable in its own colours.
 */
package com.bellano.dorvono.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.utils.PxUtil;

/**
 * The content of the app's toasts (Toaster): a dark rounded box in the middle of the screen with an image
 * (a check mark unless set otherwise) above the text.
 */
public class ToastView extends LinearLayout {
    /**
     * Public, so callers can change the image view directly as well as through setImage.
     */
    public ImageView toastImageView;
    private TextView toastTextView;

    public ToastView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Centres the box within the full area this view is given.
        setGravity(Gravity.CENTER);

        // 16 dp in pixels, used for the box's inner padding and, halved, for the gap above the
        // text.
        int padding = PxUtil.dpToPx(getContext(), 16);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with an alpha of 0xCC, about 80 % opaque, so the content behind shows slightly.
        background.setColor(0xCC000000);
        background.setCornerRadius(PxUtil.dpToPx(getContext(), 8));
        box.setBackground(background);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        toastImageView = new ImageView(getContext());
        toastImageView.setImageResource(R.drawable.baseline_check_black_36);
        // The default check mark is drawn black, so it is tinted white to show on the dark box.
        toastImageView.setColorFilter(Color.WHITE);
        box.addView(toastImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        toastTextView = new TextView(getContext());
        toastTextView.setTextColor(Color.WHITE);
        toastTextView.setGravity(Gravity.CENTER);
        toastTextView.setPadding(0, padding / 2, 0, 0);
        box.addView(toastTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(int stringResource) {
        toastTextView.setText(stringResource);
    }

    public void setText(String message) {
        toastTextView.setText(message);
    }

    public void setImage(int imageResource) {
        // The white tint is cleared so that an image set here keeps its own colours.
        toastImageView.clearColorFilter();
        toastImageView.setImageResource(imageResource);
    }
}
