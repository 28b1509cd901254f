/*
 * Hosts a content fragment of type T inside a bottom sheet dialog with a title bar and a close
 * button. onCreateView inflates the sheet layout and makes the button dismiss the dialog.
 * onCreateDialog builds the dialog, and once it is shown it watches the sheet state. The button
 * animates to a close icon when the sheet is expanded and back to a down icon otherwise, and the
 * dialog dismisses when the sheet is hidden. onActivityCreated adds the subclass's fragment only
 * when none is present and asks the subclass to attach a presenter when the fragment has none.
 */
package com.zenvitro.skicentar.presenter;

import android.app.Dialog;
import android.base.library.presentation.views.FragmentBase;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitro.skicentar.R;

public abstract class FragmentBottomSheet<T extends FragmentBase> extends AppCompatDialogFragment {

    private TextView mTextTitle;
    private View mToolbar;
    private ImageView mImageView;
    /**
     * Records which icon the button shows, so showClose and showDown animate only on a real
     * change. It starts false, which means the down icon is assumed at first.
     */
    private boolean isClosedButton = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        mToolbar = view.findViewById(R.id.toolbar);
        mTextTitle = (TextView) view.findViewById(R.id.textTitle);
        mImageView = (ImageView) view.findViewById(R.id.btnClose);

        // getTitle returns a string resource id, so setText(int) resolves it to text.
        mTextTitle.setText(getTitle());
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_lightish));
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create the bottom sheet dialog
        BottomSheetDialogBasic dialog = new BottomSheetDialogBasic(getActivity(), getTheme());

        // The sheet container is looked up when the dialog is shown, after its content has been
        // set up.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // design_bottom_sheet is the support design library's id for the sheet frame
                // inside BottomSheetDialog.
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);

                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                        @Override
                        public void onStateChanged(@NonNull View view, int state) {
                            // Every state other than expanded and hidden, such as dragging,
                            // settling or collapsed, goes back to the down icon. showDown does
                            // nothing if that icon is already shown.
                            switch (state) {
                                case BottomSheetBehavior.STATE_EXPANDED:
                                    showClose();
                                    break;
                                case BottomSheetBehavior.STATE_HIDDEN:
                                    // Swiping the sheet fully away closes the dialog instead of
                                    // leaving an empty window.
                                    dismiss();
                                    break;
                                default:
                                    showDown();
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View view, float v) {
                        }
                    });
                } else {
                    // Without a sheet frame no state callback is attached, so the close button is
                    // simply made visible.
                    mImageView.setVisibility(View.VISIBLE);
                }
            }
        });

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //noinspection ConstantConditions
        T fragment = (T) getChildFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = getFragment();
            getChildFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }

        // The presenter is checked apart from the fragment lookup, so a restored fragment that
        // lacks one also gets it, and initPresenter is skipped when one is already set.
        if (fragment.getPresenter() == null) {
            initPresenter(fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results handed to this screen go on to the content it holds.
        Fragment content = getChildFragmentManager().findFragmentById(R.id.content);
        // Null when no content has been added yet, and then the result is dropped.
        if (content != null) {
            content.onActivityResult(requestCode, resultCode, data);
        }
    }

    @StringRes
    protected abstract int getTitle();

    protected abstract T getFragment();

    protected abstract void initPresenter(T fragment);

    private void showClose() {
        // The guard keeps repeated expanded callbacks from restarting the animation. The toolbar
        // has elevation only while the sheet is expanded.
        if (!isClosedButton) {
            isClosedButton = true;
            ViewCompat.setElevation(mToolbar, getResources().getDimensionPixelSize(R.dimen.elevation__toolbar));
            AnimatedVectorDrawableCompat avd = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_down_to_close);
            mImageView.setImageDrawable(avd);
            avd.start();
        }
    }

    private void showDown() {
        if (isClosedButton) {
            isClosedButton = false;
            ViewCompat.setElevation(mToolbar, 0);
            AnimatedVectorDrawableCompat avd = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_close_to_down);
            mImageView.setImageDrawable(avd);
            avd.start();
        }
    }

    /**
     * Dialog subclass that limits the window width to the bottom_sheet_width dimension.
     */
    private static class BottomSheetDialogBasic extends BottomSheetDialog {
        BottomSheetDialogBasic(@NonNull Context context, @StyleRes int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            int dialogWidth = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
            Window window = getWindow();
            if (window != null) {
                // A width of zero or less falls back to full width. For example, 0 becomes
                // MATCH_PARENT while 600px stays 600px. Height is always MATCH_PARENT.
                window.setLayout(dialogWidth > 0 ? dialogWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
