/*
 * Contract pairing a layout resource id with binding the views of that layout.
 */
package com.bellano.dorvono.ui.fragments.common;

import android.view.View;

public interface IFragmentLayout {

    int getFragmentLayoutId();

    void injectViews(View view);

}
