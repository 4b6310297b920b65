package cn.calmevo.littlebee.client.ui;

import android.view.MenuItem;

import cn.calmevo.littlebee.client.R;

/**
 * Static help page. Only the title and layout are supplied.
 */
public class CommonProblemActivity extends NoParentNavActivity {

    @Override public int getToolbarTitle() {
        return R.string.title_activity_common_problem;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    /**
     * Finishes the screen when the item id equals android.R.id.home. Any other item goes to the
     * superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
