/*
 * About screen fragment that fills its bound layout with the version text. Through the binding's
 * view variable it exposes an e-mail action that opens a mail app addressed to the my_email
 * string, with the app name as subject.
 */
package com.zenvitro.skicentar.presenter.about;

import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.utils.IntentUtils;
import android.base.library.presentation.views.FragmentBase;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.databinding.FragmentAboutBinding;

public class FragmentAbout extends FragmentBase<FragmentAboutBinding, IPresenterBase> {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentAboutBinding binding, Bundle savedInstanceState) {
        // The version is a literal in the code, formatted into the app_version_name string.
        mBinding.textVersionName.setText(getString(R.string.app_version_name, "2.0.4"));
        // Handing this fragment to the binding lets the layout reach its public methods, such as
        // onEmailClick.
        mBinding.setView(this);
    }

    public void onEmailClick() {
        try {
            startActivity(IntentUtils.createEmailIntent(getString(R.string.my_email), getString(R.string.app_name), null));
        } catch (ActivityNotFoundException e) {
            // No installed app can handle the e-mail intent.
            Toast.makeText(getContext(), R.string.error_no_email_app, Toast.LENGTH_SHORT).show();
        }
    }
}
