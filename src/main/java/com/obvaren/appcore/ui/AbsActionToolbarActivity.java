/*
 * Binds a support Toolbar and a separate title TextView after BaseActivity has set the layout,
 * installs the toolbar as the action bar and configures its home-as-up button. Subclasses give the
 * title as a string resource through getToolbarTitle, and may replace the toolbar id or the up
 * icon, or turn the up button off. The layout must contain R.id.tv_toolbar_title, or the setText
 * call fails.
 */
package com.obvaren.appcore.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvaren.appcore.R;

public abstract class AbsActionToolbarActivity extends BaseActivity implements IGetToolbarTitleInfoInterface {
    protected Toolbar toolbar;
    protected TextView titleView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        toolbar = ButterKnife.findById(this, getToolbarId());
        titleView = ButterKnife.findById(this, R.id.tv_toolbar_title);
        titleView.setText(getToolbarTitle());
        setupToolbar();
        // Called after setupToolbar, so on API 19 its listener is the last one set on the toolbar.
        setKitKatNavigationListener();
    }

    private void setKitKatNavigationListener() {
        if (toolbar != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // onNavigateBack defaults to finish(); override it to change what the arrow
                    // does on API 19.
                    onNavigateBack();
                }
            });
        }
    }

    protected void onNavigateBack() {
        finish();
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(isHomeAsUpEnabled());
            actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
            if (isHomeAsUpEnabled()) {
                actionBar.setHomeAsUpIndicator(getHomeIconRes());
            }
            // Hides the action bar's own title, so only titleView shows text.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    protected int getToolbarId() {
        return R.id.toolbar;
    }

    protected int getHomeIconRes() {
        return R.drawable.ic_chevron_nav_left_white;
    }

    protected boolean isHomeAsUpEnabled() {
        return true;
    }

}
