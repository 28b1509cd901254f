/*
 * RecyclerView adapter for the news list, in which each Article's own type picks a ski info card
 * or a news item layout, both bound through the article variable. Only article rows act on item
 * clicks. The ski info card instead sends its two buttons to listener callbacks for ski lifts and
 * cameras. The listener is passed to the base class and also kept here as the narrower interface
 * that declares those callbacks.
 */
package com.zenvitro.skicentar.presenter.adapter;

import android.base.library.presentation.views.recycler.AdapterBase;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.databinding.ItemSkiInfoBinding;

public class AdapterNews extends AdapterBase<Article> {

    private IAdapterNewsListener mListener;

    /**
     * Keeping the narrower type gives access to onSkiLiftsSelected and onCamerasSelected. Passing
     * null makes button taps do nothing.
     */
    public void setListener(@Nullable IAdapterNewsListener listener) {
        super.setListener(listener);
        mListener = listener;
    }

    @Override
    protected int getItemResId(int viewType) {
        int layoutResId;

        // Any type other than SKI_INFO, including unknown values, uses the news item layout.
        switch (viewType) {
            case ViewTypes.SKI_INFO:
                layoutResId = R.layout.item_ski_info;
                break;
            default:
                layoutResId = R.layout.item_news;
                break;
        }

        return layoutResId;
    }

    // Data binding variable id used for every view type
    @Override
    protected int getVariableId(int viewType) {
        return BR.article;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the article's own type value, so it has to match the ViewTypes
        // constants.
        return mList.get(position).getType();
    }

    @Override
    protected boolean isItemClickable(int position, int viewType) {
        // Types other than ARTICLE, including SKI_INFO, do not respond to item clicks.
        return viewType == ViewTypes.ARTICLE;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only ski info rows get button listeners. mListener is read when a button is tapped, so a
        // listener set after binding still receives the taps.
        if (holder.mBinding instanceof ItemSkiInfoBinding) {
            final ItemSkiInfoBinding skiInfoBinding = (ItemSkiInfoBinding) holder.mBinding;
            skiInfoBinding.buttonSkiLifts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSkiLiftsSelected();
                    }
                }
            });

            skiInfoBinding.buttonCameras.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCamerasSelected();
                    }
                }
            });
        }
    }

    private class ViewTypes {
        static final int SKI_INFO = 1;
        static final int ARTICLE = 2;
    }

    public interface IAdapterNewsListener extends IAdapterBaseListener<Article> {
        void onSkiLiftsSelected();

        void onCamerasSelected();
    }
}
