/*
 * Hosts the article detail fragment and connects a new presenter to it, using the Article carried
 * in the launching intent.
 */
package com.zenvitro.skicentar.presenter.showArticle;

import android.base.library.presentation.views.ActivityBase;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Article;

public class ActivityShowArticle extends ActivityBase {

    public static final String EXTRAS_ARTICLE = "extrasArticle";

    @Override
    protected int getLayoutResId() {
        return R.layout.content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits until FragmentShowArticle resumes it from a pre-draw listener
        // on its header image.
        ActivityCompat.postponeEnterTransition(this);

        FragmentShowArticle fragment = (FragmentShowArticle) getSupportFragmentManager().findFragmentById(R.id.content);

        // A fragment already restored by the fragment manager is reused rather than added twice,
        // but a new presenter is created either way.
        if (fragment == null) {
            fragment = new FragmentShowArticle();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
        }
        new PresenterShowArticle(fragment, (Article) getIntent().getParcelableExtra(EXTRAS_ARTICLE));
    }
}
