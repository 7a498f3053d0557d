/*
 * A settings row with a label, a check mark showing whether the setting is on, and an optional
 * bottom border. Its layout is inflated and bound through ButterKnife at construction. Detaching
 * unbinds and nulls the fields, and bindViews binds again when needed. The label and check setters
 * post their work to the message queue and rebind inside the task, while the border setter rebinds
 * and updates at once.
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

public class SettingView extends RelativeLayout {

    Unbinder unbinder;

    @BindView(R.id.setting)
    protected TextView settingView;
    @BindView(R.id.check_mark)
    protected ImageView checkMarkView;
    @BindView(R.id.bottom_border)
    protected View bottomBorderView;

    public SettingView(Context context) {
        super(context);
        init();
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public SettingView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.row_check_for_new_email_setting, this);
        unbinder = ButterKnife.bind(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViews();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Binds only when no binding is held, so calling it on every update costs a null check.
     */
    private void bindViews() {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    public void setSetting(final String setting) {
        post(new Runnable() {
            @Override public void run() {
                bindViews();
                settingView.setText(setting);
            }
        });
    }

    public void setChecked(final boolean isChecked) {
        // Posted, so a setChecked call takes effect after synchronous calls made in the same pass.
        post(new Runnable() {
            @Override public void run() {
                bindViews();
                if (isChecked) {
                    checkMarkView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the check mark's space when unchecked.
                    checkMarkView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void setBottomBorderVisible(boolean visible) {
        bindViews();
        if (visible) {
            bottomBorderView.setVisibility(View.VISIBLE);
        } else {
            // GONE drops the border's space, unlike the check mark.
            bottomBorderView.setVisibility(View.GONE);
        }
    }
}
