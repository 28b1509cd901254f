/*
 * onCreate applies the subclass's retain choice, and onCreateView inflates getLayoutResId, passes
 * the binding to initView, then returns its root. The toolbar helpers cast the host activity.
 * setActionBar needs an ActivityBase host and getActionBar an AppCompatActivity host, and any
 * other host throws ClassCastException.
 */
package android.base.library.presentation.views;

import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.IViewBase;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for data-bound fragments: subclasses supply a layout and set up its views in initView,
 * reaching them through mBinding. The presenter sets itself through setPresenter.
 */
public abstract class FragmentBase<T extends ViewDataBinding, K extends IPresenterBase> extends Fragment
        implements IViewBase<K> {
    /**
     * Set in onCreateView just before initView, so it is null until the view is first created and
     * is replaced on each recreation.
     */
    protected T mBinding;
    protected K mPresenter;

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initView(LayoutInflater inflater, T binding, Bundle savedInstanceState);

    /**
     * Returning true keeps this instance, and with it mPresenter, across configuration changes;
     * the view and binding are still inflated again.
     */
    protected boolean enableRetainInstance() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(enableRetainInstance());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        initView(inflater, mBinding, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void setPresenter(K presenter) {
        mPresenter = presenter;
    }

    @Override
    public K getPresenter() {
        return mPresenter;
    }

    /**
     * Installs the fragment's own toolbar as the host activity's action bar.
     */
    public void setActionBar(@NonNull Toolbar toolbar, boolean showElevation, boolean showDisplayHomeAsUpEnabled) {
        ((ActivityBase) getActivity()).setupToolbar(toolbar, showElevation, showDisplayHomeAsUpEnabled);
    }

    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
}
