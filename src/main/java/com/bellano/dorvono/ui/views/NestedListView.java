package com.bellano.dorvono.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView {

    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 99;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Convenience function to change the ListView measuring by sometimes taking the height of its items.
     * In case it takes into account them, the ListView cannot calculate its own height. Otherwise, just let normal
     * running.
     *
     * @param widthMeasureSpec  The spec for the width.
     * @param heightMeasureSpec The spec for the height.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int specMode = MeasureSpec.getMode(heightMeasureSpec);
        final int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be.
            this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
        } else {
            // Measure the height of the ListView by using the height of its items.
            int totalHeight = 0;
            final ListAdapter listAdapter = this.getAdapter();

            // If there is no items on the adapter or it's empty, do nothing.
            if (listAdapter != null && !listAdapter.isEmpty()) {

                int itemPos;
                for (itemPos = 0; itemPos < listAdapter.getCount() && itemPos < MAXIMUM_LIST_ITEMS_VIEWABLE; ++itemPos) {
                    // Get the view given by the ListAdapter for getting the correct height for the current item.
                    final View item = listAdapter.getView(itemPos, null, this);

                    // Force the view to perform a measuring, otherwise the measured height won't be taken into account.
                    if (item instanceof ViewGroup) {
                        item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    item.measure(widthMeasureSpec, heightMeasureSpec);

                    // Add the height of the current item.
                    totalHeight += item.getMeasuredHeight();
                }
                // Add the height of the dividers between the items.
                totalHeight += this.getDividerHeight() * (itemPos);
            }

            if (specMode == MeasureSpec.AT_MOST) {
                // Can be Bigger than STH, set height to min(totalHeight, specSize)
                if (totalHeight > specSize && totalHeight > specSize) {
                    // If the height of the items is greater than the needed size for the ListView, take the maximum possible one.
                    totalHeight = specSize;
                }
            }
            this.setMeasuredDimension(this.getMeasuredWidth(), totalHeight);
        }
    }//end -- onMeasure

}
