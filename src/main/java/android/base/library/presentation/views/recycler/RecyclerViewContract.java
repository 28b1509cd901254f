/*
 * Pairs a list view with its presenter. The presenter loads, refreshes, pages and stops, and it
 * reports back to the view through the refreshing, error and empty-list calls.
 */
package android.base.library.presentation.views.recycler;

import android.base.library.data.helper.DataErrorType;
import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.IPresenterError;
import android.base.library.presentation.IViewBase;

public interface RecyclerViewContract {

    interface IViewRecycler<T extends IPresenterRecycler> extends IViewBase<T> {
        void setEmptyListVisible(boolean show);
        void showRefreshing(boolean show);
        void showError(DataErrorType errorType, String message);
    }

    interface IPresenterRecycler extends IPresenterBase, IPresenterError {
        void refresh();

        /**
         * Receives how many items the list already holds.
         */
        void loadMore(int totalItemCount);

        void stop();
    }
}
