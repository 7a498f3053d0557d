/*
 * Callbacks from a mail list row to its host: taps and long presses with position, a flag and
 * selected positions, and background-view clicks by view id.
 */
package com.bellano.dorvono.ui.fragments.mail;

import com.bellano.dorvono.callbacks.EmailRowUpdateCallback;

import java.util.List;

public interface EmilListRowClickCallBack {
        void onRowViewClick(int position,Boolean b,List<Integer> selectedPositions);
        void onRowLongClick(int position,Boolean b,List<Integer> selectedPositions);
        void onRowBackgroundViewClick(int position, int viewId);

        void onRowBackgroundViewClick(int position, int viewId, EmailRowUpdateCallback emailRowUpdateCallback);

}
