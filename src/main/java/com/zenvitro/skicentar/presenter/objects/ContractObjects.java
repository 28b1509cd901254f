/*
 * Declares the view and presenter pair for the object list screen: on top of the shared recycler
 * paging contract, the view also receives the type's title and each delivered page of objects.
 */
package com.zenvitro.skicentar.presenter.objects;

import android.base.library.presentation.views.recycler.RecyclerViewContract;

import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Object;

import java.util.ArrayList;

interface ContractObjects {

    interface View extends RecyclerViewContract.IViewRecycler<Presenter> {

        void showTitle(ObjectType objectType);

        void showObjects(ArrayList<Object> response);
    }

    interface Presenter extends RecyclerViewContract.IPresenterRecycler {}
}
