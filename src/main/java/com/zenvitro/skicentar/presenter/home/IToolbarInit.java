/*
 * Lets a fragment hand its toolbar to the host for drawer toggle setup.
 */
package com.zenvitro.skicentar.presenter.home;

import android.support.v7.widget.Toolbar;

public interface IToolbarInit {
    void setupActionBarDrawer(Toolbar toolbar);
}
