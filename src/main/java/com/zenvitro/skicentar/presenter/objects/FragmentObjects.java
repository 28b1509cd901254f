/*
 * Lists objects of one type in a staggered grid and opens a detail screen with a shared-element
 * transition when one is tapped. The presenter pushes the title through showTitle and each loaded
 * page through showObjects, which replaces the list while a refresh runs and appends otherwise.
 * Because the instance is retained, mObjectType survives view recreation and initView reapplies
 * the title. The click listener is dropped on each tap and restored in onResume, which keeps
 * repeated taps from opening several detail screens.
 */
package com.zenvitro.skicentar.presenter.objects;

import android.base.library.presentation.views.recycler.AdapterBase;
import android.base.library.presentation.views.recycler.FragmentRecyclerViewBase;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Object;
import com.zenvitro.skicentar.databinding.FragmentObjectsBinding;
import com.zenvitro.skicentar.presenter.ItemAnimatorFactory;
import com.zenvitro.skicentar.presenter.home.IToolbarInit;
import com.zenvitro.skicentar.presenter.showObject.ActivityObject;

import java.util.ArrayList;

/**
 * A fragment showing a list of objects of one type.
 */
public class FragmentObjects extends FragmentRecyclerViewBase<FragmentObjectsBinding, ContractObjects.Presenter> implements
        ContractObjects.View, AdapterBase.IAdapterBaseListener<Object> {

    private Adapter mAdapter;
    private IToolbarInit mToolbarInit;
    /**
     * The type whose title shows, kept with the retained list so a recreated view shows it again.
     */
    private ObjectType mObjectType;

    public FragmentObjects() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IToolbarInit, or this cast throws ClassCastException
        // during attach.
        mToolbarInit = (IToolbarInit) context;
    }

    @Override
    protected boolean enableRetainInstance() {
        // Keeping this instance across configuration changes keeps mObjectType as well, which is
        // what lets initView restore the title.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_objects;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The column count comes from a resource integer, so it can differ between resource
        // configurations.
        return new StaggeredGridLayoutManager(getResources().getInteger(R.integer.number_of_columns), StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.ItemAnimator getItemAnimator() {
        return ItemAnimatorFactory.slideInUp();
    }

    @Override
    protected AdapterBase getAdapter() {
        // The adapter is held in a field because showObjects, onResume and onItemSelected all
        // reach it directly.
        mAdapter = new Adapter();
        return mAdapter;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentObjectsBinding binding, Bundle savedInstanceState) {
        super.initView(inflater, binding, savedInstanceState);

        setActionBar(mBinding.toolbar.toolbar, true, false);
        mToolbarInit.setupActionBarDrawer(mBinding.toolbar.toolbar);
        // This is null on the first view creation, before the presenter has called showTitle. It
        // is set afterwards, so a recreated view gets its title back.
        if (mObjectType != null) {
            showTitle(mObjectType);
        }

        int marginMini = getResources().getDimensionPixelSize(R.dimen.margin_micro);
        // Small padding with clipping turned off lets items scroll through the padded edge instead
        // of being cut off at it.
        mRecyclerView.setPadding(marginMini, marginMini, marginMini, marginMini);
        mRecyclerView.setClipToPadding(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-arms item clicks, which onItemSelected switches off. Returning from the detail
        // screen resumes this fragment and restores the listener.
        mAdapter.setListener(this);
    }

    @Override
    public void showTitle(ObjectType objectType) {
        mObjectType = objectType;
        // Types other than these four leave the current title unchanged, and a null type would
        // throw NullPointerException in this enum switch.
        switch (objectType) {
            case HOTELS:
                getActionBar().setTitle(R.string.item_hotels);
                break;
            case FOOD:
                getActionBar().setTitle(R.string.item_food);
                break;
            case SKI_RENT:
                getActionBar().setTitle(R.string.item_ski_rent);
                break;
            case SKI_SCHOOL:
                getActionBar().setTitle(R.string.item_ski_school);
                break;
        }
    }

    @Override
    public void showObjects(ArrayList<Object> response) {
        // A refresh reloads from offset 0 in the presenter, so its page replaces the list; any
        // other page is appended after the items already shown.
        if (isRefreshing())
            mAdapter.setList(response, true);
        else
            mAdapter.addList(response);
    }

    @Override
    public void onItemSelected(View view, ArrayList<Object> objects, int position) {
        // Clearing the listener stops a second tap from starting another detail activity before
        // this one opens.
        mAdapter.setListener(null);

        Object object = objects.get(position);
        View image = view.findViewById(R.id.image_object);
        Intent intent = new Intent(getContext(), ActivityObject.class);
        intent.putExtra(ActivityObject.EXTRAS_OBJECT, object);

        // The tapped row's image_object view is the shared element, and its transition name must
        // match the image on the detail screen for the animation to connect.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), image, ViewCompat.getTransitionName(image));

        ActivityCompat.startActivity(getContext(), intent, options.toBundle());
    }

    /**
     * Every view type inflates item_object and binds the row's Object into the layout's object
     * data-binding variable.
     */
    private class Adapter extends AdapterBase<Object> {

        @Override
        protected int getItemResId(int viewType) {
            return R.layout.item_object;
        }

        @Override
        protected int getVariableId(int viewType) {
            return BR.object;
        }
    }
}
