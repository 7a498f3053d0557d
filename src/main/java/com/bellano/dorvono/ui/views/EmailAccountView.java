/*
 * A row view that shows an email address, a status icon and an optional bottom divider. Each
 * constructor inflates row_email_account into this layout and binds the child views. Detaching
 * unbinds, which nulls the fields, and attaching binds again. The setters call ensureBound before
 * touching a field so they still work after a detach. All setters except setBottomBorderVisible
 * post their work to run later on the UI thread.
 */
package com.bellano.dorvono.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellano.dorvono.R;

public class EmailAccountView extends RelativeLayout {
    @BindView(R.id.bottom_border)
    protected View bottomBorderView;

    @BindView(R.id.emailStatusView)
    protected ImageView emailStatusView;

    @BindView(R.id.email_address)
    protected TextView emailView;

    /**
     * Null marks the unbound state; both ensureBound and onDetachedFromWindow test it.
     */
    Unbinder unbinder;

    public EmailAccountView(Context context) {
        super(context);
        init();
    }

    public EmailAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmailAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmailAccountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.row_email_account, this);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check stops a repeated detach from calling unbind twice, which the binding
        // rejects with an exception.
        if(unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureBound();
    }

    private void ensureBound() {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    public void setEmail(String email) {
        // Make sure this happens on the UI thread
        post(new Runnable() {
            @Override public void run() {
                ensureBound();
                // Posted runnables run in order, so when several setEmail calls are queued, the
                // last one decides the text.
                emailView.setText(email);
            }
        });
    }

    /**
     * Shows the primary email icon for this row.
     */
    public void setPrimary() {
        post(new Runnable() {
            @Override
            public void run() {
                ensureBound();
                // setPrimary and setStatus write to the same icon, so whichever runnable runs
                // later decides what is shown.
                emailStatusView.setImageResource(R.drawable.ic_prof_primaryemail);
            }
        });
    }

    public void setStatus(boolean enabled) {
        post(new Runnable() {
            @Override public void run() {
                ensureBound();
                if (enabled) {
                    emailStatusView.setImageResource(R.drawable.ic_prof_activeemail);
                } else {
                    emailStatusView.setImageResource(R.drawable.ic_prof_inactiveemail);
                }
            }
        });
    }

    public void setBottomBorderVisible(boolean visible) {
        // Unlike the other setters, this one runs at once on the calling thread.
        ensureBound();
        if (visible) {
            bottomBorderView.setVisibility(View.VISIBLE);
        } else {
            bottomBorderView.setVisibility(View.GONE);
        }
    }
}
