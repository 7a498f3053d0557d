/*
 * Contract for views that toggle between expanded and collapsed states, plus their listener.
 */
package com.bellano.dorvono.ui.views;

public interface IExpandableToggleView {
    void toggle();
    void updateToggleView(boolean expanded);

    interface OnToggleListener {
        void onExpand();
        void onCollapse();
        void onToggle();
    }
}
