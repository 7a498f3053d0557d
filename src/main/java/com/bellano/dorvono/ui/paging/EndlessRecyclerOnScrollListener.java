package com.bellano.dorvono.ui.paging;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The basic paging class that watches a RecyclerView and calls onLoadMore
 * when you need to load another set of items.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 0; // The minimum amount of items to have below your current scroll position before loading more.
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int countPerPage = 20;

    private int currentPage = 1;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * These handle cases where the paging loading callbacks are not triggered or lost.
     */
    private CountDownTimer loadingResetCountDownTimer = new CountDownTimer(7000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            if(!loading) {
                this.cancel();
            }
        }

        @Override
        public void onFinish() {
            loading = false;
            previousTotal = mLinearLayoutManager.getItemCount();
        }
    };

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            if (totalItemCount == (previousTotal + countPerPage)) {
                loading = false;
                previousTotal = totalItemCount;
            } else {
                loadingResetCountDownTimer.start();
            }
        }
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached

            currentPage++;

            // Cancel any running timer.
            loadingResetCountDownTimer.cancel();

            onLoadMore(currentPage);

            loading = true;
        }
    }

    /**
     * Load call back.  onLoadMore should load a new page when the user has scrolled to the bottom
     * of the recycler view.
     * @param currentPage the page to load
     */
    public abstract void onLoadMore(int currentPage);
};
