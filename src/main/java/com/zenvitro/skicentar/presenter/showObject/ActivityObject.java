/*
 * Shows one object's detail screen. It reads the parcelable Object from the launching intent and
 * puts a FragmentObject in the content container, unless the fragment manager already holds one.
 * It attaches a PresenterObject only when the fragment has no presenter yet. When the user comes
 * back from the full-screen gallery, it holds the enter transition and passes the result on to the
 * fragment under the gallery request code.
 */
package com.zenvitro.skicentar.presenter.showObject;

import android.base.library.presentation.views.ActivityBase;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Object;

public class ActivityObject extends ActivityBase {
    public static final String EXTRAS_OBJECT = "extrasObject";
    private FragmentObject fragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Object object = getIntent().getParcelableExtra(EXTRAS_OBJECT);

        // FragmentObject retains its instance, so after the activity is recreated the same
        // fragment and its presenter are found here and reused.
        fragment = (FragmentObject) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new FragmentObject();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
        }

        if (fragment.getPresenter() == null) {
            // The constructor registers itself on the fragment through setPresenter, so the new
            // instance does not need to be stored.
            new PresenterObject(fragment, object);
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (fragment != null) {
            // The transition is postponed here and restarted in FragmentObject.onActivityResult
            // once the pager shows the returned image.
            ActivityCompat.postponeEnterTransition(this);
            fragment.onActivityResult(FragmentObject.REQUEST_CODE_GALLERY_OBJECT, resultCode, data);
        }
    }
}
