/*
 * Adds a text action on the right of the toolbar, bound after the base toolbar setup and labelled
 * from getRightActionTextRes.
 */
package com.obvaren.appcore.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvaren.appcore.R;

public abstract class AbsRightActionToolbarActivity extends AbsActionToolbarActivity {
    TextView rightActionView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        rightActionView = ButterKnife.findById(this, R.id.tv_toolbar_right_action);
        // The layout must contain R.id.tv_toolbar_right_action, and the returned int is used as a
        // string resource id.
        rightActionView.setText(getRightActionTextRes());
    }


    protected abstract int getRightActionTextRes();
}
