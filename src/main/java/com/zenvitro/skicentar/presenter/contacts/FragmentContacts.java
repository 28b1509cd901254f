/*
 * Bottom sheet that lists the contacts handed in as arguments and, on a tap, opens the dialer, an
 * email app or a browser for that contact's value. newInstance stores the list in the arguments
 * bundle. onCreateView reads it back into an adapter that reports taps to this fragment, and
 * onStart sets the dialog window's width from a dimension.
 */
package com.zenvitro.skicentar.presenter.contacts;

import android.base.library.presentation.utils.IntentUtils;
import android.base.library.presentation.views.recycler.AdapterBase;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.ContactType;
import com.zenvitro.skicentar.data.model.Contact;
import com.zenvitro.skicentar.databinding.FragmentContactsBinding;

import java.util.ArrayList;

public class FragmentContacts extends BottomSheetDialogFragment implements
        AdapterBase.IAdapterBaseListener<Contact> {

    private static final String KEY_CONTACTS = "keyContacts";

    private FragmentContactsBinding mBinding;

    /**
     * onCreateView reads the list only from the arguments set here, so instances need to be made
     * through this method.
     */
    public static FragmentContacts newInstance(ArrayList<Contact> contacts) {
        FragmentContacts instance = new FragmentContacts();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_CONTACTS, contacts);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Change default width of the dialog
        if (getDialog() != null) {
            int width =
                    getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
            Window window = getDialog().getWindow();
            if (window != null) {
                // A width of 0 or less falls back to full width, so a dimension of 0 gives
                // MATCH_PARENT; the height is always full.
                window.setLayout(
                        width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentContactsBinding.inflate(inflater, container, false);
        ArrayList<Contact> contacts = getArguments().getParcelableArrayList(KEY_CONTACTS);
        mBinding.recyclerView.setAdapter(new Adapter(this, contacts));
        return mBinding.getRoot();
    }

    @Override public void onItemSelected(View view, ArrayList<Contact> model, int position) {
        // model is the adapter's list and position indexes into it.
        Contact contact = model.get(position);
        // Types other than these three fall through and do nothing.
        switch (contact.getType()) {

            case ContactType.PHONE:
                startActivity(IntentUtils.createDialIntent(contact.getValue()));
                break;

            case ContactType.EMAIL:
                // Only the email case catches a missing app, showing a short toast instead of
                // throwing.
                try {
                    startActivity(IntentUtils.createEmailIntent(contact.getValue(), null, null));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), R.string.error_no_email_app, Toast.LENGTH_SHORT).show();
                }
                break;

            case ContactType.WEB:
                startActivity(IntentUtils.createWebIntent(contact.getValue()));
                break;
        }
    }

    /**
     * Shows the contacts with item_contact through the contact binding variable and passes taps to
     * the given listener.
     */
    private class Adapter extends AdapterBase<Contact> {

        Adapter(IAdapterBaseListener<Contact> listener,
                @NonNull ArrayList<Contact> list) {
            super(listener, list);
        }

        @Override
        protected int getItemResId(int viewType) {
            return R.layout.item_contact;
        }

        @Override
        protected int getVariableId(int viewType) {
            return BR.contact;
        }
    }
}
