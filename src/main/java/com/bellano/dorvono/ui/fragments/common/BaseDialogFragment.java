package com.bellano.dorvono.ui.fragments.common;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialog fragments: a subclass inflates its layout (getFragmentLayoutId) itself, e.g. in
 * onCreateDialog, and binds its views with injectViews.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    protected abstract int getFragmentLayoutId();

    protected void injectViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
