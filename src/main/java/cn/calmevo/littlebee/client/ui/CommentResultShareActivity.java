/*
 * Success screen shown after a comment is submitted. It sets the success icon, supplies its own
 * presenter to the share base class and forwards share clicks to the base class handler. Leaving
 * goes to the main tab bar rather than to the previous screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.CommentResultSharePresenter;
import cn.calmevo.littlebee.client.presenter.ShareToSocializePresenter;

public class CommentResultShareActivity extends BaseShareToSocializeActivity {

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView iconImage = ButterKnife.findById(this, R.id.iv_share_success_icon);
        iconImage.setImageResource(R.drawable.ic_evaluation_chenggong);
    }

    @Override public int getToolbarTitle() {
        return R.string.title_activity_comment_result_share;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_comment_result_share;
    }

    @Override protected ShareToSocializePresenter createPresenter() {
        // Supplies the presenter the share base class works with; this activity fills both
        // constructor arguments.
        return new CommentResultSharePresenter(this, this);
    }

    /**
     * Toolbar navigation, the back key, the home menu item and the cancel button all end in
     * returnToMainTabBar.
     */
    @Override public void onNavigateBack() {
        returnToMainTabBar();
    }

    @Override public void onBackPressed() {
        returnToMainTabBar();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the home item as handled, so the superclass does not also act on
        // it.
        if (item.getItemId() == android.R.id.home) {
            returnToMainTabBar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @OnClick(R.id.btn_share_socialize_cancel) public void clickCancelButton() {
        returnToMainTabBar();
    }

    @Override
    @OnClick({R.id.tv_share_to_qzone, R.id.tv_share_to_qq, R.id.tv_share_to_wechat, R.id
            .tv_share_to_wechat_timeline, R.id.tv_share_to_siane_weibo, R.id
            .tv_share_to_shore_message}) public void clickShareItem(View v) {
        // Overridden to attach the six share ids via @OnClick; the sharing itself stays in the
        // superclass.
        super.clickShareItem(v);
    }

    private void returnToMainTabBar() {
        // CLEAR_TOP closes any activities above an existing MainTabBarActivity in the task, and
        // finish removes this screen too.
        startActivity(new Intent(this, MainTabBarActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
