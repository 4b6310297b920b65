/*
 * Base for toolbar activities with a right-side action, using the left chevron as the home icon.
 * After the base initViews, it sets the toolbar background drawable only on API levels up to
 * KITKAT (19) and only when a support action bar exists. From API 20 on, the existing background
 * stays.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Build;
import android.os.Bundle;

import cn.calmevo.littlebee.client.R;

import com.obvaren.appcore.ui.AbsRightActionToolbarActivity;

public abstract class LittleBeeRightActionToolbarActivity extends AbsRightActionToolbarActivity {

    @Override
    protected int getHomeIconRes() {
        return R.drawable.ic_chevron_nav_left;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        final int sdk = android.os.Build.VERSION.SDK_INT;
        if (getSupportActionBar() != null && sdk <= Build.VERSION_CODES.KITKAT) {
            getSupportActionBar().setBackgroundDrawable(
                    getResources().getDrawable(R.drawable.ic_shape_toolbar_bg));
        }
    }

}
