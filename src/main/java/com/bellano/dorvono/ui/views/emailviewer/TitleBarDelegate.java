/*
 * Contract for a view that hosts an embedded title bar and reports its height.
 */
package com.bellano.dorvono.ui.views.emailviewer;

import android.view.View;

public interface TitleBarDelegate {
    void onSetEmbeddedTitleBar(final View titleBarView);
    int getTitleHeight();
}
