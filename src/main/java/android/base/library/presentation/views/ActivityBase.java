/*
 * Base activity that inflates a data-binding layout chosen by the subclass and keeps the binding
 * in a shared field. It also offers helpers for the toolbar, system bar colors and fragment
 * transactions. The binding is assigned in onCreate, so subclass code that reads mBinding, and the
 * toolbar fallback in getSupportActionBar, must run after super.onCreate. The Up button is routed
 * to onBackPressed, so a subclass that overrides back handling also controls Up.
 */
package android.base.library.presentation.views;

import android.base.library.R;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

public abstract class ActivityBase<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Holds the binding for the layout returned by getLayoutResId. It is null until onCreate has
     * run.
     */
    protected T mBinding;

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Up is treated as Back, so an override of onBackPressed (for example one that sets a
            // result) applies to both.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @NonNull
    @Override
    public ActionBar getSupportActionBar() {
        // When no action bar is set yet, the view with id toolbar from the bound layout is
        // installed as the action bar. This reads mBinding, so it must not be reached before
        // onCreate.
        if (super.getSupportActionBar() == null) {
            setSupportActionBar((Toolbar) mBinding.getRoot().findViewById(R.id.toolbar));
        }
        return super.getSupportActionBar();
    }

    public void setupToolbar(@NonNull Toolbar toolbar, boolean showElevation, boolean showDisplayHomeAsUpEnabled) {
        // Elevation is applied only when requested. Otherwise the toolbar keeps whatever elevation
        // its layout gives it.
        if (showElevation) {
            ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.elevation__toolbar));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showDisplayHomeAsUpEnabled);
    }

    public void setStatusBarColor(@ColorInt int color) {
        // The window status bar color API exists only from Lollipop, so older versions ignore the
        // call. The translucent flag is cleared and system bar backgrounds are enabled first;
        // without that step the color would not be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @ColorInt
    public int getStatusBarColor() {
        // Below Lollipop there is no readable status bar color, so opaque black is reported
        // instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? getWindow().getStatusBarColor()
                : ContextCompat.getColor(this, android.R.color.black);
    }

    public void setNavigationBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(color);
        }
    }

    @ColorInt
    public int getNavigationBarColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? getWindow().getNavigationBarColor()
                : ContextCompat.getColor(this, android.R.color.black);
    }

    /**
     * The transaction is committed with commit(), so it runs asynchronously. Like any commit(), it
     * must be called before the activity state is saved.
     */
    protected void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * Any fragments already in frameId are removed before the new one is added. The transaction is
     * not put on the back stack, so Back does not bring back the previous fragment.
     */
    protected void replaceFragmentOnActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.commit();
    }
}
