/*
 * Shows a multi-choice dialog of object types, ticked from the selection passed in the arguments.
 * On confirm it hands the edited selection to the parent fragment, which must implement
 * IDialogFilter. Ticks only change a private copy, so cancelling discards them.
 */
package com.zenvitro.skicentar.presenter.maps.gmap;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.ObjectType;

import java.util.ArrayList;

public class DialogObjectsFilter extends DialogFragment implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnClickListener {

    public static final String ARG_SELECTED_ITEMS = "argSelectedItems";
    private ArrayList<Integer> mSelectedItems;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Get a copy of mSelectedItems from fragment arguments, so that a cancelled choice leaves
        //the shown types as they are
        mSelectedItems = new ArrayList<>(getArguments().getIntegerArrayList(ARG_SELECTED_ITEMS));
        // checked[i] belongs to the i-th ObjectType constant, so R.array.filters must list its
        // items in the same order as ObjectType.values().
        boolean[] checked = new boolean[ObjectType.values().length];
        int index = 0;
        //Check all values
        for (ObjectType objectType : ObjectType.values()) {
            checked[index++] = mSelectedItems.contains(objectType.getValue());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.filter);
        builder.setMultiChoiceItems(R.array.filters, checked, this);
        builder.setPositiveButton(R.string.confirm, this);
        builder.setNegativeButton(R.string.cancel, this);

        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        //Increment 'which' to match ObjectType values
        which++;
        // Example: ticking the first list item (which 0) adds 1, and unticking it removes 1.
        if (isChecked) {
            mSelectedItems.add(which);
        } else if (mSelectedItems.contains(which)) {
            // Integer.valueOf makes this remove the element equal to the value; remove(int) would
            // instead remove whatever sits at that index.
            mSelectedItems.remove(Integer.valueOf(which));
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        switch (id) {
            case DialogInterface.BUTTON_POSITIVE:
                // The parent is the fragment whose child fragment manager showed the dialog. The
                // cast fails if that fragment does not implement IDialogFilter.
                IDialogFilter dialogFilter = (IDialogFilter)getParentFragment();
                dialogFilter.onFiltersSelected(mSelectedItems);
                //Falls through to dismiss the dialog
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the fragment that shows this dialog, to receive the confirmed list of type
     * values.
     */
    interface IDialogFilter {
        void onFiltersSelected(ArrayList<Integer> selectedItems);
    }
}
