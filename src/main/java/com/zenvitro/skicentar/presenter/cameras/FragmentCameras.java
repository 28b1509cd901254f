/*
 * Shows cameras as a padded vertical list and opens the tapped one in a zoomable pager gallery,
 * with its image as the shared element. The adapter gives each row's image a tag and a transition
 * name built from its position. A tap turns the whole list into gallery images that start at that
 * position. A gallery result is kept in mTmpReenterState and the list scrolls to the page the user
 * ended on. The exit shared-element callback then reads that state once, swaps the shared element
 * to that row's image and clears it.
 */
package com.zenvitro.skicentar.presenter.cameras;

import android.app.Activity;
import android.base.library.data.model.Image;
import android.base.library.databinding.RecyclerBinding;
import android.base.library.presentation.views.gallery.ActivityPagerGallery;
import android.base.library.presentation.views.recycler.AdapterBase;
import android.base.library.presentation.views.recycler.FragmentRecyclerViewBase;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Camera;
import com.zenvitro.skicentar.databinding.ItemCameraBinding;
import com.zenvitro.skicentar.presenter.ItemAnimatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentCameras
        extends FragmentRecyclerViewBase<RecyclerBinding, ContractCameras.Presenter>
        implements ContractCameras.View, AdapterBase.IAdapterBaseListener<Camera> {

    @Override
    protected boolean enableRetainInstance() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recycler;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered on each activity, also the one a retained fragment moves to, so that, on
        // return from the gallery, the shared element can be remapped to the camera the user
        // swiped to.
        ActivityCompat.setExitSharedElementCallback(getActivity(), mSharedElementCallback);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RecyclerView.ItemAnimator getItemAnimator() {
        return ItemAnimatorFactory.slideInUp();
    }

    @Override
    protected AdapterBase getAdapter() {
        // Assigns and returns the same adapter, so mAdapter is set only once the base class calls
        // this; onResume and onItemSelected rely on that having happened first.
        return mAdapter = new Adapter();
    }

    @Override
    protected void initView(LayoutInflater inflater, RecyclerBinding binding,
                            Bundle savedInstanceState) {
        super.initView(inflater, binding, savedInstanceState);

        // Micro margin on all four sides; with clipping to padding off, rows scroll through the
        // padded band instead of being cut at its edge.
        int marginMini = getResources().getDimensionPixelSize(R.dimen.margin_micro);
        mRecyclerView.setPadding(marginMini, marginMini, marginMini, marginMini);
        mRecyclerView.setClipToPadding(false);
    }

    @Override public void onResume() {
        super.onResume();
        // Restores the tap listener cleared in onItemSelected, so taps reach this fragment again
        // after the return from the gallery.
        mAdapter.setListener(this);
    }

    @Override
    public void showCameras(ArrayList<Camera> cameras) {
        ((Adapter) mRecyclerView.getAdapter()).setList(cameras, true);
    }

    @Override
    public void onItemSelected(View view, ArrayList<Camera> model, int position) {
        // Cleared before launching, so later taps are not passed here until onResume sets it
        // again.
        mAdapter.setListener(null);
        // Images keep the order of model, so position points at the same camera in the gallery as
        // in the list; for example, the third row opens at page 2.
        ArrayList<Image> images = new ArrayList<>(model.size());
        for (Camera camera : model) {
            images.add(new Image(camera.getUrl(), camera.getTitle(), null));
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.image_camera);

        Intent intent = new Intent(getContext(), ActivityPagerGallery.class);
        intent.putExtra(ActivityPagerGallery.EXTRAS_DISABLE_CACHE, true);
        intent.putExtra(ActivityPagerGallery.EXTRAS_ENABLE_ZOOM, true);
        intent.putExtra(ActivityPagerGallery.EXTRAS_TITLE, getString(R.string.item_live_cameras));
        intent.putExtra(ActivityPagerGallery.EXTRAS_IMAGES, images);
        intent.putExtra(ActivityPagerGallery.EXTRAS_START_POSITION, position);
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(getActivity(),
                                              imageView,
                                              ViewCompat.getTransitionName(imageView));
        // Started through the activity, so the result comes back to the activity and reaches this
        // fragment only when passed down, as FragmentCamerasMenu does for its child.
        ActivityCompat.startActivityForResult(getActivity(), intent, ActivityPagerGallery.REQUEST_CODE, options.toBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ActivityPagerGallery.REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            // Keep pager position if changed at returned activity
            mTmpReenterState = new Bundle(data.getExtras());
            // Both positions default to 0 when absent. Opened at 2 and swiped to 5 gives 2 and 5,
            // so the list scrolls to row 5 and the callback later looks for the image tagged with
            // 5.
            int startingPosition = data.getIntExtra(ActivityPagerGallery.EXTRAS_START_POSITION, 0);
            int currentPosition = data.getIntExtra(ActivityPagerGallery.EXTRAS_END_POSITION, 0);
            if (startingPosition != currentPosition) {
                mRecyclerView.scrollToPosition(currentPosition);
            }
        }
    }

    private Adapter mAdapter;
    private Bundle mTmpReenterState;

    // This callback will match this Fragment transition name with one stored on the bundle
    private SharedElementCallback mSharedElementCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // Without a pending gallery result, the names and views passed in are left as they
            // are.
            if (mTmpReenterState != null) {
                int startingPosition =
                        mTmpReenterState.getInt(ActivityPagerGallery.EXTRAS_START_POSITION);
                int currentPosition =
                        mTmpReenterState.getInt(ActivityPagerGallery.EXTRAS_END_POSITION);
                if (startingPosition != currentPosition) {
                    // If startingPosition != currentPosition the user must have swiped to a
                    // different page in the gallery. We must update the shared element
                    // so that the correct one falls into place.
                    String newTransitionName =
                            getString(R.string.transition_name, currentPosition);
                    // Found by the tag set in onBindViewHolder, which holds the same string as the
                    // transition name; if no bound row has that tag, the default mapping stays.
                    ImageView imageView = (ImageView)
                            mRecyclerView.findViewWithTag(newTransitionName);
                    if (imageView != null) {
                        names.clear();
                        names.add(newTransitionName);
                        sharedElements.clear();
                        sharedElements.put(newTransitionName, imageView);
                    }
                }

                // Cleared in every case, so the state serves only one return and later transitions
                // start from the default mapping again.
                mTmpReenterState = null;
            }
        }
    };

    /**
     * Binds each Camera to item_camera through the camera binding variable and names each row's
     * image after its position.
     */
    private class Adapter extends AdapterBase<Camera> {

        @Override
        protected int getItemResId(int viewType) {
            return R.layout.item_camera;
        }

        @Override
        protected int getVariableId(int viewType) {
            return BR.camera;
        }

        @Override
        public void onBindViewHolder(ViewHolderBase holder, int position) {
            super.onBindViewHolder(holder, position);
            // The same string serves as tag and transition name; for example, position 5 formats
            // transition_name with 5, which is what the callback searches for.
            String name = getString(R.string.transition_name, position);
            ItemCameraBinding binding = (ItemCameraBinding) holder.mBinding;
            binding.imageCamera.setTag(name);
            ViewCompat.setTransitionName(binding.imageCamera, name);
        }
    }
}
