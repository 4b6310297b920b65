/*
 * Fragment with a toolbar title. It inflates getLayoutId(), keeps the title TextView found in that
 * view, and binds ButterKnife fields. Once the host activity exists, it sets the title from
 * getToolbarTitle before initViews runs.
 */
package com.obvaren.appcore.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvaren.appcore.R;

public abstract class AbsToolbarFragment extends BaseFragment implements IGetToolbarTitleInfoInterface {
    protected TextView titleView;
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Looked up in rootView rather than the activity, so the fragment's own layout must hold
        // R.id.tv_toolbar_title.
        titleView = ButterKnife.findById(rootView, R.id.tv_toolbar_title);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText(getToolbarTitle());
        initViews(savedInstanceState);
    }
}
