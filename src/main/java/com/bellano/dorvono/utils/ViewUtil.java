package com.bellano.dorvono.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * ViewUtil provides methods specific to Android Views.
 */
public class ViewUtil{

    /**
     * This method sets the view's margins all at once.
     *
     * @param view The view to set margins.
     * @param left The desired left margin.
     * @param top The desired top margin.
     * @param right The desired right margin.
     * @param bottom The desired bottom margin.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(
                    PxUtil.dpToPx(view.getContext(),left),
                    PxUtil.dpToPx(view.getContext(),top),
                    PxUtil.dpToPx(view.getContext(),right),
                    PxUtil.dpToPx(view.getContext(),bottom));

            view.requestLayout();
        }//end if
    }//end method setMarigns

    /**
     * This method sets the views padding all at once.
     *
     * @param view The view to set paddings.
     * @param left The desired left padding.
     * @param top The desired top padding.
     * @param right The desired right padding.
     * @param bottom The desired bottom padding.
     */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(PxUtil.dpToPx(view.getContext(),left),
                PxUtil.dpToPx(view.getContext(),top),
                PxUtil.dpToPx(view.getContext(),right),
                PxUtil.dpToPx(view.getContext(),bottom));
    }//end method setPadding
}//end Class ViewUtil
