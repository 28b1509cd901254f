/*
 * On each scroll it finds the visible range, reports it through the optional onScroll hook, then
 * compares the adapter count against the last requested count. mRequestedTotal allows a single
 * request per count, and mLastTotal detects a shrinking list. Any layout manager that is not a
 * staggered grid is cast to LinearLayoutManager, so other kinds throw.
 */
package android.base.library.presentation.views.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Asks for more items when the last visible item comes within a few rows of the end, once for
 * each item count, and again once the list has been replaced by a shorter one. Works with linear
 * and staggered grid layout managers.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private final RecyclerView.LayoutManager mLayoutManager;
    /**
     * -1 matches no real count, so the first check can fire.
     */
    private int mRequestedTotal = -1;
    private int mLastTotal;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem;
        int lastVisibleItem;
        // Each span of a staggered grid reports its own positions. The smallest first and the
        // largest last across spans give the visible range.
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] first = ((StaggeredGridLayoutManager) mLayoutManager).findFirstVisibleItemPositions(null);
            int[] last = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            firstVisibleItem = first[0];
            lastVisibleItem = last[0];
            for (int i = 1; i < first.length; i++) {
                firstVisibleItem = Math.min(firstVisibleItem, first[i]);
                lastVisibleItem = Math.max(lastVisibleItem, last[i]);
            }
        } else {
            firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
            lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        onScroll(firstVisibleItem, dy, recyclerView.computeVerticalScrollOffset());

        int totalItemCount = mLayoutManager.getItemCount();
        // A smaller count means the list was replaced, so the guard resets and a count already
        // requested can fire again.
        if (totalItemCount < mLastTotal) {
            mRequestedTotal = -1;
        }
        mLastTotal = totalItemCount;
        // Example: 20 items with item 15 last visible gives 15 + 5 >= 20, so onLoadMore(20) fires
        // once. Later scrolls at 20 items are skipped until the count changes.
        if (totalItemCount != mRequestedTotal && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            mRequestedTotal = totalItemCount;
            onLoadMore(totalItemCount);
        }
    }

    public abstract void onLoadMore(int totalItemCount);

    public void onScroll(int firstVisibleItem, int dy, int scrollPosition) {
    }
}
