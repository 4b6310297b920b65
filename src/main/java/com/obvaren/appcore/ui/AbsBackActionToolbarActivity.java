/*
 * Toolbar activity whose up icon is the back chevron, the same drawable AbsActionToolbarActivity
 * uses by default.
 */
package com.obvaren.appcore.ui;

import com.obvaren.appcore.R;

public abstract class AbsBackActionToolbarActivity extends AbsActionToolbarActivity {

    @Override
    protected int getHomeIconRes() {
        return R.drawable.ic_chevron_nav_left_white;
    }

}
