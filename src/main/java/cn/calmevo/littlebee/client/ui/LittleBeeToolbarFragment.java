/*
 * Base fragment that, after the base initViews, looks up R.id.toolbar_container in rootView. On
 * API 21 (LOLLIPOP) and below, it gives that container the toolbar background drawable. A layout
 * without that container is left unchanged.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.ui.AbsToolbarFragment;

public abstract class LittleBeeToolbarFragment extends AbsToolbarFragment {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        View toolbarContainer = ButterKnife.findById(rootView, R.id.toolbar_container);
        final int sdk = Build.VERSION.SDK_INT;
        if (toolbarContainer != null && sdk <= Build.VERSION_CODES.LOLLIPOP) {
            // 在Lollipop及以前对Toolbar的背景稍作处理
            toolbarContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_shape_toolbar_bg));
        }
    }

}
