/*
 * Hosts a refreshable list screen that ties a presenter to a RecyclerView. initView finds the
 * swipe layout or progress bar, the list, the error view and the empty view in the inflated
 * layout, then installs the subclass's adapter and layout manager. onViewCreated starts the
 * presenter unless a saved list is being restored. Pull-to-refresh, reaching the end of the list,
 * and a regained connection after a no-connection error all call back into the presenter, which
 * reports through showRefreshing, showError and setEmptyListVisible. An adapter observer keeps the
 * empty view in step with the item count. On view teardown the presenter stops, and a copy of the
 * items is kept so a recreated view can show them without loading again.
 */
package android.base.library.presentation.views.recycler;

import android.base.library.R;
import android.base.library.data.helper.DataErrorHandler;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.utils.NetworkChangeReceiver;
import android.base.library.databinding.ViewErrorBinding;
import android.base.library.presentation.views.FragmentBase;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class FragmentRecyclerViewBase<T extends ViewDataBinding, K extends RecyclerViewContract.IPresenterRecycler>
        extends FragmentBase<T, K>
        implements RecyclerViewContract.IViewRecycler<K>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page size. loadMore is only asked for once the list holds at least this many items, so a
     * first page shorter than this never triggers paging.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * Items kept across view destruction while the fragment instance lives; null means there is
     * nothing to restore.
     */
    private ArrayList<Object> mObjectArrayList;
    private DataErrorHandler mDataErrorHandler;

    /**
     * Only full-change, insert and remove events recheck the empty view. Item-range changes and
     * moves leave the item count as it was, so they need no check.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            checkEmptyView();
        }
    };
    /**
     * Retries only when the last recorded error was NO_CONNECTION, and clears it first so a
     * further connect event does not retry again. It reads mDataErrorHandler, which initView sets,
     * and it is registered in onViewCreated.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver() {
        @Override
        public void onConnectionChanged(boolean isConnected) {
            if (isConnected) {
                if (mDataErrorHandler.getDataErrorType() != null && mDataErrorHandler.getDataErrorType().equals(DataErrorType.NO_CONNECTION)) {
                    mDataErrorHandler.setDataErrorType(null);
                    mPresenter.onTryAgain();
                }
            }
        }
    };
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ProgressBar mProgressBar;
    protected View mViewEmpty;
    protected TextView mTextEmptyTitle;
    protected TextView mTextEmptyMessage;
    protected RecyclerView mRecyclerView;
    protected ViewErrorBinding mErrorBinding;

    public static int getPageCount() {
        return PAGE_COUNT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recycler_with_refresh;
    }

    @Override
    protected void initView(LayoutInflater inflater, T binding, Bundle savedInstanceState) {
        // The swipe layout and the progress bar are each optional. Whichever is found drives the
        // loading indicator, and the swipe layout takes precedence.
        mSwipeRefreshLayout = (SwipeRefreshLayout) mBinding.getRoot().findViewById(R.id.swipeRefresh);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refreshColors));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        mProgressBar = (ProgressBar) mBinding.getRoot().findViewById(R.id.progressBar);

        mRecyclerView = (RecyclerView) mBinding.getRoot().findViewById(R.id.recyclerView);
        // The layout manager is set before the scroll listener is built, since
        // getEndlessScrollListener hands mRecyclerView.getLayoutManager() to it.
        mRecyclerView.setLayoutManager(getLayoutManager());
        if(getItemAnimator() != null) {
            mRecyclerView.setItemAnimator(getItemAnimator());
        }
        mRecyclerView.addOnScrollListener(getEndlessScrollListener());
        mRecyclerView.setAdapter(getAdapter());
        // Restores the items saved by onDestroyView into the new adapter before the observer is
        // registered, so this setList triggers no empty-view check.
        if (mObjectArrayList != null) {
            ((AdapterBase) mRecyclerView.getAdapter()).setList(mObjectArrayList);
        }
        mRecyclerView.getAdapter().registerAdapterDataObserver(mAdapterDataObserver);

        // The error view is bound to mDataErrorHandler, whose type and message are changed by
        // showError, checkEmptyView and the network receiver.
        mErrorBinding = DataBindingUtil.getBinding(mBinding.getRoot().findViewById(R.id.view_error));
        mDataErrorHandler = new DataErrorHandler(mPresenter, null, null);
        mErrorBinding.setError(mDataErrorHandler);

        mViewEmpty = mBinding.getRoot().findViewById(R.id.view_empty);
        mTextEmptyTitle = (TextView) mBinding.getRoot().findViewById(R.id.text_title_empty);
        // Only the top drawable is set, from getEmptyViewIcon; the zeros leave the other sides
        // empty.
        mTextEmptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, getEmptyViewIcon(), 0, 0);
        mTextEmptyMessage = (TextView) mBinding.getRoot().findViewById(R.id.text_message_empty);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips the initial load when the subclass disables it or when restored items are already
        // shown. Otherwise the start is posted to the indicator view, so the spinner is set once
        // that view is attached and laid out. With no indicator, the presenter starts at once.
        if (!initStartOnInitView() || mObjectArrayList != null) {
            showRefreshing(false);
        } else if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    showRefreshing(true);
                    mPresenter.start();
                }
            });
        } else if (mProgressBar != null) {
            mProgressBar.post(new Runnable() {
                @Override
                public void run() {
                    showRefreshing(true);
                    mPresenter.start();
                }
            });
        } else {
            mPresenter.start();
        }
        // Paired with the unregister call in onDestroyView.
        mNetworkChangeReceiver.register(getContext());
    }

    @Override
    public void onDestroyView() {
        mPresenter.stop();
        // Only a non-empty list is saved; an empty one drops any earlier saved copy, so the
        // recreated view starts the presenter again. The items are copied, so later changes to
        // the adapter's list do not alter the saved ones.
        if (((AdapterBase) mRecyclerView.getAdapter()).getList() != null &&
                !((AdapterBase) mRecyclerView.getAdapter()).getList().isEmpty()) {
            mObjectArrayList = new ArrayList<>(((AdapterBase) mRecyclerView.getAdapter()).getList().size());
            mObjectArrayList.addAll(((AdapterBase) mRecyclerView.getAdapter()).getList());
        } else {
            mObjectArrayList = null;
        }
        // Unregistered before the adapter is cleared, so a reused adapter instance no longer calls
        // this view's empty check.
        mRecyclerView.getAdapter().unregisterAdapterDataObserver(mAdapterDataObserver);
        mRecyclerView.setAdapter(null);
        mNetworkChangeReceiver.unregister(getContext());
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The empty view is hidden while reloading and comes back through checkEmptyView when the
        // adapter reports changes.
        mViewEmpty.setVisibility(View.GONE);
        mPresenter.refresh();
    }

    @Override
    public void setEmptyListVisible(boolean show) {
        mViewEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRefreshing(boolean show) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(show);
        } else if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(DataErrorType errorType, String message) {
        // The full-screen error is only set when there are no rows. With rows showing, a short
        // toast is used instead and the data stays visible; for example, a failed loadMore on a
        // 20-row list gives a toast.
        String errorMessage = DataErrorType.getErrorMessage(getResources(), errorType, message);

        if (isRecyclerViewEmpty()) {
            mDataErrorHandler.setDataErrorType(errorType);
            mDataErrorHandler.setMessage(errorMessage);
        } else {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }

        // In either case the loading indicator stops, since an error ends the request.
        showRefreshing(false);
    }

    protected int getEmptyViewIcon() {
        return R.drawable.ic_empty_list;
    }

    /**
     * When the list is empty, the empty view appears only if the error view is not on screen, so
     * the error and the empty message do not show together.
     */
    protected void checkEmptyView() {
        if (!isRecyclerViewEmpty()) {
            setEmptyListVisible(false);
            // Rows have arrived, so an earlier error no longer shows.
            mDataErrorHandler.setDataErrorType(null);
        } else if (!mErrorBinding.getRoot().isShown()) {
            setEmptyListVisible(true);
        }
    }

    protected boolean isRefreshing() {
        // Falls back to the progress bar's visibility when there is no swipe layout; returns false
        // if neither exists.
        return mSwipeRefreshLayout != null ?
                mSwipeRefreshLayout.isRefreshing() :
                mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    protected boolean isRecyclerViewEmpty() {
        // A null adapter counts as empty, which is the case after onDestroyView clears it.
        return mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() == 0;
    }

    /**
     * Subclasses return false to skip the automatic presenter start in onViewCreated.
     */
    protected boolean initStartOnInitView() {
        return true;
    }

    protected abstract AdapterBase getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected RecyclerView.ItemAnimator getItemAnimator() {
        return null;
    }

    /**
     * Hook fed by the endless scroll listener; it does nothing by default.
     */
    protected void onScroll(int firstVisibleItem, int dy, int scrollPosition) {
    }

    private EndlessScrollListener getEndlessScrollListener() {
        return new EndlessScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int totalItemCount) {
                // With PAGE_COUNT at 20, totals from 0 to 19 are ignored, and 20 or more request
                // the next page, passing the current count to the presenter.
                if (totalItemCount >= getPageCount()) {
                    mPresenter.loadMore(totalItemCount);
                }
            }

            @Override
            public void onScroll(int firstVisibleItem, int dy, int scrollPosition) {
                // Qualified so it calls the fragment's method; unqualified, it would call this
                // listener's own onScroll and recurse.
                FragmentRecyclerViewBase.this.onScroll(firstVisibleItem, dy, scrollPosition);
            }
        };
    }
}
