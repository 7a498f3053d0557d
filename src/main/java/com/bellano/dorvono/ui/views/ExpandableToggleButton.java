/*
 * Image button that shows an up or down arrow for an expanded or collapsed section and reports
 * taps to an OnToggleListener. Clicks reach the listener only after setOnToggleListener or
 * setOnClickListener installs the wrapping click handler. The icon changes only when the owner
 * calls updateToggleView, as ExpandableContainer does from its toggle and reset.
 */
package com.bellano.dorvono.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.views.IExpandableToggleView.OnToggleListener;

public class ExpandableToggleButton extends ImageView {

    private int toggleExpandedResource;
    private int toggleClosedResource;

    private OnToggleListener toggleListener;

    public ExpandableToggleButton(Context context) {
        super(context);
        initToggleView();
    }

    public ExpandableToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initToggleView();
    }

    public ExpandableToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initToggleView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initToggleView();
    }

    private void initToggleView() {
        toggleExpandedResource = R.drawable.ic_up;
        toggleClosedResource = R.drawable.ic_down;
        // A new button starts with the collapsed icon.
        setImageResource(toggleClosedResource);
    }

    @Override
    public final void setOnClickListener(final View.OnClickListener l) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }

    public void toggle() {
        if (toggleListener != null) {
            // This only notifies the listener; the icon is not changed here.
            toggleListener.onToggle();
        }
    }

    public void updateToggleView(boolean isExpanded) {
        if (isExpanded) {
            setImageResource(toggleExpandedResource);
        } else {
            setImageResource(toggleClosedResource);
        }
    }

    public void setOnToggleListener(OnToggleListener externalToggleListener) {
        this.toggleListener = externalToggleListener;
        // Passing null installs the wrapper with no extra listener, so clicks start calling
        // toggle.
        setOnClickListener(null);
    }

    public void setToggleExpandedResource(int toggleExpandedResource) {
        // The new icon takes effect at the next updateToggleView; the icon on screen is not
        // redrawn now.
        this.toggleExpandedResource = toggleExpandedResource;
    }

    public void setToggleClosedResource(int toggleClosedResource) {
        this.toggleClosedResource = toggleClosedResource;
    }
}
