/*
 * Binds the view_error layout to one DataErrorHandler variable, error. It shows the handler's
 * message and uses its dataErrorType to show or hide the layout and its try-again button. setError
 * and changes reported by the observed handler set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. A click on the try-again button is routed through mCallback1 to
 * _internalCallbackOnClick, which calls tryAgain on whatever handler is current at click time.
 */
package android.base.library.databinding;

import android.base.library.BR;
import android.base.library.R;
import android.base.library.data.helper.DataErrorHandler;
import android.base.library.data.helper.DataErrorType;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewErrorBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is listed here; the button, message and root receive slots 2, 1 and 0
        // from mapBindings without an entry.
        sViewsWithIds.put(R.id.text_title_error, 3);
    }
    // views
    public final AppCompatButton buttonTryAgain;
    private final LinearLayout mboundView0;
    public final AppCompatTextView textMessageError;
    public final AppCompatTextView textTitleError;
    // variables
    private DataErrorHandler mError;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 is the error variable itself, 0x2 its dataErrorType, 0x4 its message and 0x8 a full
     * invalidation; -1 keeps all bits set until invalidateAll in the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;
    public ViewErrorBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable field id, 0, is reserved for the DataErrorHandler registered in
        // setError.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonTryAgain = (AppCompatButton) bindings[2];
        this.buttonTryAgain.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMessageError = (AppCompatTextView) bindings[1];
        this.textMessageError.setTag(null);
        this.textTitleError = (AppCompatTextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes everything, because every mask tested in executeBindings
                // (0xf, 0xb, 0xd, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.error is accepted; for any other id nothing changes and false is returned.
        boolean variableSet = true;
        switch(variableId) {
            // error variable
            case BR.error :
                setError((DataErrorHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setError(DataErrorHandler Error) {
        // Registering under local id 0 makes property changes on the handler arrive in
        // onFieldChange, and it replaces any earlier registration for that id.
        updateRegistration(0, Error);
        this.mError = Error;
        synchronized(this) {
            // 0x1 alone covers both derived parts, since it is in both masks, 0xb and 0xd, that
            // guard the visibility and message work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    public DataErrorHandler getError() {
        return mError;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field, the handler from setError; anything else
                // returns false.
                return onChangeError((DataErrorHandler) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids 0, 4 (BR.dataErrorType) and 10 (BR.message) mark the whole object, dataErrorType
     * and message. Any other id returns false and triggers no rebind.
     */
    private boolean onChangeError(DataErrorHandler Error, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // dataErrorType changed: 0x2, read under mask 0xb
        else if (fieldId == BR.dataErrorType) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // message changed: 0x4, read under mask 0xd
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when their mask is clean, but each is applied only
        // under the same mask it was computed under, so a default never reaches a view.
        int viewErrorTypeErrorNOViewGONEViewVISIBLE = 0;
        DataErrorType dataErrorTypeError = null;
        String messageError = null;
        boolean viewErrorTypeErrorObjectnull2 = false;
        int viewErrorTypeErrorObjectnullViewGONEViewVISIBLE = 0;
        boolean viewErrorTypeErrorNO2 = false;
        // Copying mError to a local keeps the whole pass on one handler even if setError runs
        // meanwhile.
        DataErrorHandler error = mError;

        if ((dirtyFlags & 0xfL) != 0) {


            // With a null handler dataErrorType stays null, so the root becomes GONE, while the
            // button test still passes because null is not NO_CONNECTION.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (error != null) {
                        // read error.dataErrorType
                        dataErrorTypeError = error.getDataErrorType();
                    }


                    // read error.dataErrorType != DataErrorType.NO_CONNECTION
                    viewErrorTypeErrorNO2 = (dataErrorTypeError) != (DataErrorType.NO_CONNECTION);
                    // read error.dataErrorType != null
                    viewErrorTypeErrorObjectnull2 = (dataErrorTypeError) != (null);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewErrorTypeErrorNO2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewErrorTypeErrorObjectnull2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (error.dataErrorType != DataErrorType.NO_CONNECTION) ? View.VISIBLE : View.GONE
                    viewErrorTypeErrorNOViewGONEViewVISIBLE = ((viewErrorTypeErrorNO2) ? (View.VISIBLE) : (View.GONE));
                    // read (error.dataErrorType != null) ? View.VISIBLE : View.GONE
                    viewErrorTypeErrorObjectnullViewGONEViewVISIBLE = ((viewErrorTypeErrorObjectnull2) ? (View.VISIBLE) : (View.GONE));
            }
            // Entered when the handler or its message changed or on full invalidation; with a null
            // handler the message text is set to null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (error != null) {
                        // read error.message
                        messageError = error.getMessage();
                    }
            }
        }
        // Attached only on full invalidation, which the constructor triggers; it never needs
        // reattaching because the callback reads mError at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonTryAgain.setOnClickListener(mCallback1);
        }
        // A handler whose dataErrorType is NO_CONNECTION gives root VISIBLE and button GONE, so
        // the message shows with no retry; any other non-null type shows both, and a null type
        // hides the whole layout.
        if ((dirtyFlags & 0xbL) != 0) {
            this.buttonTryAgain.setVisibility(viewErrorTypeErrorNOViewGONEViewVISIBLE);
            this.mboundView0.setVisibility(viewErrorTypeErrorObjectnullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textMessageError, messageError);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DataErrorHandler error = mError;
        // error != null
        boolean errorObjectnull = false;
        // The handler is read at click time, so a click after setError(null) does nothing;
        // sourceId, only ever 1 here, is not consulted.
        errorObjectnull = ((error) != (null));
        if (errorObjectnull) {



            error.tryAgain();
        }
    }

    public static ViewErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing root lets the inflated view take its layout params from the parent even when
        // attachToRoot is false.
        return DataBindingUtil.<ViewErrorBinding>inflate(inflater, R.layout.view_error, root, attachToRoot, bindingComponent);
    }
    public static ViewErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_error, null, false), bindingComponent);
    }
    public static ViewErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag, a null tag included, is rejected
        // with a RuntimeException before the constructor casts its children.
        if (!"layout/view_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewErrorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): error.message
        flag 2 (0x4L): error.dataErrorType
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): error.dataErrorType != DataErrorType.NO_CONNECTION ? View.VISIBLE : View.GONE == View.GONE
        flag 5 (0x20L): error.dataErrorType != DataErrorType.NO_CONNECTION ? View.VISIBLE : View.GONE == View.VISIBLE
        flag 6 (0x40L): error.dataErrorType != null ? View.VISIBLE : View.GONE == View.GONE
        flag 7 (0x80L): error.dataErrorType != null ? View.VISIBLE : View.GONE == View.VISIBLE
    flag mapping end*/
}
