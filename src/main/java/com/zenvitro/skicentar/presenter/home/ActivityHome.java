/*
 * Hosts the app's screens in one container and switches between them from a navigation drawer,
 * creating a matching presenter for each screen that needs one. The object type of the last
 * objects screen chosen is saved across recreation, so a restored objects fragment without a
 * presenter gets one for the same type. Fragments call setupActionBarDrawer when they build their
 * toolbars. Results returning from the gallery are forwarded to the fragment shown at that moment.
 */
package com.zenvitro.skicentar.presenter.home;

import android.base.library.presentation.views.ActivityBase;
import android.base.library.presentation.views.gallery.ActivityPagerGallery;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.source.local.StoreUtil;
import com.zenvitro.skicentar.databinding.ActivityHomeBinding;
import com.zenvitro.skicentar.presenter.about.ActivityAbout;
import com.zenvitro.skicentar.presenter.cameras.FragmentCamerasMenu;
import com.zenvitro.skicentar.presenter.help.FragmentHelp;
import com.zenvitro.skicentar.presenter.maps.FragmentMaps;
import com.zenvitro.skicentar.presenter.objects.FragmentObjects;
import com.zenvitro.skicentar.presenter.objects.PresenterObjects;
import com.zenvitro.skicentar.presenter.skiLifts.FragmentSkiLiftsMenu;

/**
 * Acts both as the drawer's item listener and as the IToolbarInit host that fragments cast their
 * context to.
 */
public class ActivityHome extends ActivityBase<ActivityHomeBinding> implements
        NavigationView.OnNavigationItemSelectedListener, IToolbarInit {

    private static final String KEY_OBJECT_TYPE = "keyObjectType";

    /**
     * Object type of the last objects list chosen from the drawer. It stays at hotels until
     * another list is chosen or a saved value is restored.
     */
    private ObjectType mObjectType;
    /**
     * Holds the fragment found in the container at creation, or a new home fragment on a first
     * start. Drawer switches do not update it.
     */
    private Fragment mFragment;
    private ActionBarDrawerToggle mDrawerToggle;

    public ActivityHome() {
        // Hotels is the object type until saved state is read or the drawer picks another.
        mObjectType = ObjectType.HOTELS;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.navigationView.setNavigationItemSelectedListener(this);

        // After recreation the fragment manager has already put the old fragment back, so that
        // fragment is reused instead of a new one.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (mFragment == null) {
            mFragment = new FragmentHome();
        }
        // Only a fresh start adds the fragment. On a restore it is already in the container, so
        // the saved object type is read instead.
        if (savedInstanceState == null) {
            addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.container);
        } else{
            mObjectType = ObjectType.getObjectType(savedInstanceState.getInt(KEY_OBJECT_TYPE));
        }

        // A restored fragment may come back without a presenter, so it gets a new one here.
        // PresenterHome's constructor registers itself on the view through setPresenter.
        if(mFragment instanceof FragmentHome && ((FragmentHome)mFragment).getPresenter() == null){
            new PresenterHome((FragmentHome) mFragment, new StoreUtil(this));
        } else if(mFragment instanceof FragmentObjects && ((FragmentObjects)mFragment).getPresenter() == null){
            new PresenterObjects((FragmentObjects) mFragment, mObjectType);
        }
    }

    @Override
    public void setupActionBarDrawer(Toolbar toolbar) {
        // Both description strings are app_name; they only label the toggle for accessibility.
        // The toggle of the screen shown before is replaced, not kept beside the new one.
        if (mDrawerToggle != null)
            mBinding.drawerHome.removeDrawerListener(mDrawerToggle);
        mDrawerToggle = new ActionBarDrawerToggle(this,
                mBinding.drawerHome, toolbar, R.string.app_name, R.string.app_name);
        mBinding.drawerHome.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each screen item replaces the container's fragment with a new one. Home and the four
        // object lists get a presenter right after the replace, and the object lists also record
        // their type for saving. The info item opens a separate activity instead of replacing the
        // fragment.
        switch (item.getItemId()){
            case R.id.menu_news:
                FragmentHome fragmentHome = new FragmentHome();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentHome, R.id.container);
                new PresenterHome(fragmentHome, new StoreUtil(this));
                break;
            case R.id.menu_ski_lifts:
                FragmentSkiLiftsMenu fragmentSkiLiftsMenu = new FragmentSkiLiftsMenu();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentSkiLiftsMenu, R.id.container);
                break;
            case R.id.menu_hotels:
                FragmentObjects fragmentHotels = new FragmentObjects();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentHotels, R.id.container);
                new PresenterObjects(fragmentHotels, ObjectType.HOTELS);
                mObjectType = ObjectType.HOTELS;
                break;
            case R.id.menu_food:
                FragmentObjects fragmentFood = new FragmentObjects();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentFood, R.id.container);
                new PresenterObjects(fragmentFood, ObjectType.FOOD);
                mObjectType = ObjectType.FOOD;
                break;
            case R.id.menu_rent:
                FragmentObjects fragmentRent = new FragmentObjects();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentRent, R.id.container);
                new PresenterObjects(fragmentRent, ObjectType.SKI_RENT);
                mObjectType = ObjectType.SKI_RENT;
                break;
            case R.id.menu_ski_school:
                FragmentObjects fragmentSkiSchool = new FragmentObjects();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentSkiSchool, R.id.container);
                new PresenterObjects(fragmentSkiSchool, ObjectType.SKI_SCHOOL);
                mObjectType = ObjectType.SKI_SCHOOL;
                break;
            case R.id.menu_map:
                FragmentMaps fragmentMaps = new FragmentMaps();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentMaps, R.id.container);
                break;
            case R.id.menu_cameras:
                FragmentCamerasMenu fragmentCamerasMenu = new FragmentCamerasMenu();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentCamerasMenu, R.id.container);
                break;
            case R.id.menu_help:
                FragmentHelp fragmentHelp = new FragmentHelp();
                replaceFragmentOnActivity(getSupportFragmentManager(), fragmentHelp, R.id.container);
                break;
            case R.id.menu_info:
                Intent intent = new Intent(this, ActivityAbout.class);
                startActivity(intent);
                break;
        }
        // The drawer closes whichever item was chosen, and returning true marks the item as
        // handled.
        mBinding.drawerHome.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // The screen shown now takes the result; mFragment is only the one shown at creation.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // onActivityReenter carries no request code, so the gallery's REQUEST_CODE is supplied for
        // the fragment to match on.
        if(fragment != null)
            fragment.onActivityResult(ActivityPagerGallery.REQUEST_CODE, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer closed does the default back
        // handling run.
        if (mBinding.drawerHome.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerHome.closeDrawer(GravityCompat.START);
        } else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The type is stored as its integer value, and onCreate turns it back with
        // ObjectType.getObjectType.
        outState.putInt(KEY_OBJECT_TYPE, mObjectType.getValue());
        super.onSaveInstanceState(outState);
    }
}
