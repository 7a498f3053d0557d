/*
 * A row showing one email address, an icon marking whether it is primary, and an optional bottom
 * border. The layout is inflated and its children bound through ButterKnife at construction.
 * Detaching unbinds and nulls the fields, and ensureBound restores them. The text and icon setters
 * post their work to the view's message queue and bind first inside the posted task, so the fields
 * are set when it runs.
 */
package com.bellano.dorvono.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellano.dorvono.R;

public class ProfileEmailAccountView extends RelativeLayout {

    Unbinder unbinder;

    @BindView(R.id.email_address)
    protected TextView emailView;
    @BindView(R.id.image)
    protected ImageView imageView;
    @BindView(R.id.bottom_border)
    protected View bottomBorderView;

    public ProfileEmailAccountView(Context context) {
        super(context);
        init();
    }

    public ProfileEmailAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileEmailAccountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public ProfileEmailAccountView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.row_profile_email_account, this);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Rebinds only when a detach has cleared the bindings, so repeated calls cost a null check.
     */
    private void ensureBound() {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureBound();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setEmail(final String email) {
        // Runs later on the UI thread, so this update may land after direct calls such as
        // setBottomBorderVisible made right after it.
        post(new Runnable() {
            @Override public void run() {
                ensureBound();
                emailView.setText(email);
            }
        });
    }

    public void setPrimary(final boolean isPrimary) {
        post(new Runnable() {
            @Override public void run() {
                ensureBound();
                if (isPrimary) {
                    imageView.setImageResource(R.drawable.ic_prof_primaryemailv2);
                } else {
                    imageView.setImageResource(R.drawable.ic_newmes);
                }
            }
        });
    }

    /**
     * Acts at once without ensureBound, so it depends on the fields being bound at call time; GONE
     * removes the border's space.
     */
    public void setBottomBorderVisible(boolean visible) {
        if (visible) {
            bottomBorderView.setVisibility(View.VISIBLE);
        } else {
            bottomBorderView.setVisibility(View.GONE);
        }
    }
}
