/*
 * Base class for toolbar screens with no parent page: the toolbar home button closes the activity.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.MenuItem;

public abstract class NoParentNavActivity extends LittleBeeActionToolbarActivity {
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            // 没有父级页面时，点击返回直接结束当前Activity
            finish();
            handled = true;
        } else {
            // Every other menu item goes to the base class, and its result is returned.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
