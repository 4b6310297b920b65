/*
 * Base activity whose toolbar shows a left chevron as its home icon. After the base initViews, it
 * gives the support action bar a custom background drawable on API levels up to LOLLIPOP (21). It
 * does this only when an action bar exists.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Build;
import android.os.Bundle;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.ui.AbsActionToolbarActivity;

/**
 * 带左侧返回按钮的toolbar
 */
public abstract class LittleBeeActionToolbarActivity extends AbsActionToolbarActivity {

    @Override
    protected int getHomeIconRes() {
        return R.drawable.ic_chevron_nav_left;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        final int sdk = android.os.Build.VERSION.SDK_INT;
        if (getSupportActionBar() != null && sdk <= Build.VERSION_CODES.LOLLIPOP) {
            // 在Lollipop及以前对Toolbar的背景稍作处理
            getSupportActionBar().setBackgroundDrawable(
                    getResources().getDrawable(R.drawable.ic_shape_toolbar_bg));
        }
    }

}
