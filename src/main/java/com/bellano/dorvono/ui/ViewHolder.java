package com.bellano.dorvono.ui;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of the views of a list row (see {@link com.bellano.dorvono.ui.adapters.Adapter} and
 * {@link com.bellano.dorvono.ui.adapters.CursorAdapter}); subclasses annotate their views with @BindView.
 */
public class ViewHolder {
    public View root;

    public ViewHolder(View root) {
        this.root = root;
        ButterKnife.bind(this, root);
    }
}
