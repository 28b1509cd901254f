/*
 * Binds a list of items to RecyclerView rows through data binding. Each row's layout is inflated
 * for its view type from getItemResId. On bind, the item at that position is set on the binding
 * variable that getVariableId names, and the bindings then run at once. Subclasses supply those
 * two ids and may limit which rows are clickable. One optional listener receives clicks with the
 * whole list and the holder's current position. Replacing the list either redraws every row or,
 * when animated, sends range notifications sized from the old and new counts.
 */
package android.base.library.presentation.views.recycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class AdapterBase<T> extends RecyclerView.Adapter<AdapterBase<T>.ViewHolderBase> {
    /**
     * Held by reference, not copied. setList and the list constructor adopt the caller's list, so
     * later outside changes to it show only after a notify call.
     */
    protected ArrayList<T> mList = new ArrayList<>();
    protected IAdapterBaseListener<T> mListener;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater mInflater;

    public AdapterBase() {
    }

    public AdapterBase(@Nullable IAdapterBaseListener<T> listener, @NonNull ArrayList<T> list) {
        mListener = listener;
        mList = list;
    }

    public AdapterBase(@NonNull IAdapterBaseListener<T> listener) {
        this(listener, new ArrayList<T>());
    }

    public AdapterBase(@NonNull ArrayList<T> list) {
        this(null, list);
    }

    public void setListener(@Nullable IAdapterBaseListener<T> listener) {
        mListener = listener;
    }

    public void setList(ArrayList<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Compares the old and new sizes so the animations match the change. For example, 5 old and 3
     * new items notify positions 0-2 as changed and 2 removed from position 3. With 3 old and 5
     * new items, positions 0-2 are changed and 2 are inserted at position 3.
     */
    public void setList(ArrayList<T> list, boolean animated) {
        if (animated) {
            if (mList.isEmpty()) {
                mList = list;
                notifyItemRangeInserted(0, list.size());
            } else if (mList.size() == list.size()) {
                mList = list;
                notifyItemRangeChanged(0, list.size());
            } else if (mList.size() > list.size()) {
                // The count is read before the swap because getItemCount reports the size of
                // mList.
                int lastCount = getItemCount();
                mList = list;
                notifyItemRangeChanged(0, list.size());
                notifyItemRangeRemoved(list.size(), lastCount - list.size());
            } else {
                int lastCount = getItemCount();
                mList = list;
                notifyItemRangeChanged(0, lastCount);
                notifyItemRangeInserted(lastCount, list.size() - lastCount);
            }
        } else {
            setList(list);
        }
    }

    /**
     * Appends into the current list object, which may be one the caller passed in, and redraws all
     * rows rather than notifying only the inserted range.
     */
    public void addList(ArrayList<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<T> getList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public AdapterBase<T>.ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolderBase(DataBindingUtil.inflate(
                mInflater,
                getItemResId(viewType),
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(final ViewHolderBase holder, int position) {
        final int viewType = getItemViewType(position);
        // The variable id must exist in the layout inflated for this view type; otherwise
        // setVariable returns false and nothing is bound.
        holder.mBinding.setVariable(getVariableId(viewType), mList.get(position));
        // Runs the bindings now rather than on the next frame, so the row is measured with its new
        // data.
        holder.mBinding.executePendingBindings();
        if (mListener != null && isItemClickable(position, viewType)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Reads getAdapterPosition at click time rather than the bound position,
                        // so the index stays right after items move. It can be
                        // RecyclerView.NO_POSITION while the item is being removed.
                        mListener.onItemSelected(view, mList, holder.getAdapterPosition());
                    }
                }
            });
        } else if (!isItemClickable(position, viewType)) {
            // A recycled holder drops the listener of the clickable item it showed before.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    /**
     * The default makes every row clickable; subclasses override this to exclude rows by position
     * or view type.
     */
    protected boolean isItemClickable(int position, int viewType) {
        return true;
    }

    @LayoutRes
    protected abstract int getItemResId(int viewType);

    protected abstract int getVariableId(int viewType);

    /**
     * Holds the row's binding so onBindViewHolder can set data on it; itemView is the binding's
     * root view.
     */
    protected class ViewHolderBase extends RecyclerView.ViewHolder {
        public final ViewDataBinding mBinding;

        ViewHolderBase(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface IAdapterBaseListener<T> {
        /**
         * Receives the view that was clicked, the adapter's live list and the clicked index in it.
         */
        void onItemSelected(View view, ArrayList<T> list, int position);
    }
}
