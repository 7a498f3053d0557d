/*
 * A row view for entering one address to invite, with a minus button whose click handling and
 * visibility the caller controls. Each constructor inflates the row layout into this view and
 * binds its child fields through ButterKnife. Detaching unbinds and clears those fields, and
 * attaching binds again, so the fields are null only between a detach and the next attach.
 */
package com.bellano.dorvono.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellano.dorvono.R;
import com.bellano.dorvono.utils.TextUtil;

public class InviteContactView extends LinearLayout {
    Unbinder unbinder;

    @BindView(R.id.email_to_invite)
    protected EditText emailView;
    @BindView(R.id.minus_button)
    protected ImageView minusButton;

    public InviteContactView(Context context) {
        super(context);
        init();
    }

    public InviteContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InviteContactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public InviteContactView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.row_invite_contact, this);
        // Keeps the Unbinder so onDetachedFromWindow can release the bindings.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null only after a detach; rebinding restores the fields before the view is used again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the next attach rebinds and unbind is not called twice, which the binding
            // class rejects.
            unbinder = null;
        }
    }

    public String getEmail() {
        return TextUtil.getText(emailView);
    }

    public void setMinusButtonClickListener(View.OnClickListener listener) {
        minusButton.setOnClickListener(listener);
    }

    public void setMinusButtonVisible(boolean visible) {
        if (visible) {
            minusButton.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the row keeps the button's space.
            minusButton.setVisibility(INVISIBLE);
        }
    }
}
