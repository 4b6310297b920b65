/*
 * Shows the recommended-prize screen, where the user can share through a social-share dialog or
 * view friends' open status. A pick in the dialog reaches onClickShareSceneItemView, which maps
 * the tapped item to a SHARE_MEDIA target on RecommendedPrizePersenter. The presenter reports back
 * through showShareSuccess or showShareError. The friend-status button asks the presenter whether
 * the user is logged in, and offers a login dialog when not.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.RecommendedPrizePersenter;
import cn.calmevo.littlebee.client.ui.widget.sharedialog.ShareToSocializeDialog;
import cn.calmevo.littlebee.client.utils.UMShareUtils;
import cn.calmevo.littlebee.client.view.IShareToSocializeView;

import com.obvaren.appcore.utils.ColorPhrase;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class RecommendedPrizeActivity extends LittleBeeActionToolbarActivity
        implements ShareToSocializeDialog.OnClickShareSceneItemListener, IShareToSocializeView{

    /**
     * Built once in initViews and reused afterwards, so clickShareToSocialize and showShareSuccess
     * depend on initViews having run first.
     */
    ShareToSocializeDialog shareDialog;
    RecommendedPrizePersenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_recommended_prize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommended_prize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so that it is non-null for any callback the base onCreate
        // makes. The activity is passed for both constructor arguments.
        this.presenter = new RecommendedPrizePersenter(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The text between the {} separators is coloured with color_yellow_text, so the resource
        // string must use those braces.
        ColorPhrase phrase = ColorPhrase.from(getString(R.string.str_recommended_prize_publicity_text)).withSeparator("{}").innerColor(getResources().getColor(R.color.color_yellow_text));
        TextView publicityText = ButterKnife.findById(this, R.id.tv_recommended_prize_publicity_text);
        publicityText.setText(phrase.format());

        initShareDialog();
    }

    /**
     * 初始化分享对话框
     */
    private void initShareDialog() {
        shareDialog = new ShareToSocializeDialog(this);
        shareDialog.setOnClickShareSceneItemListener(this);
    }

    /**
     * 点击分享到社区
     */
    @OnClick(R.id.btn_recommend_prize_share_to_socialize)
    public void clickShareToSocialize() {
        // Without the isShowing guard, a second tap would call show on a dialog that is already
        // visible.
        if(!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * 点击朋友开通详情
     */
    @OnClick(R.id.btn_recommend_prize_friend_open_staus)
    public void clickFriendOpenStatus() {
        // 判断是否登陆
        if(presenter.isLoggedIn()) {
            startActivity(new Intent(this, FriendOpenStatusActivity.class));
        }else {
            // 显示登陆框
            showLoginDialog();
        }
    }

    /**
     * 显示登陆对话框
     */
    public  void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_no_login);
        // The positive button ($1) only cancels the dialog. The negative button ($2) also opens
        // LoginAndSignInActivity.
        builder.setPositiveButton(R.string.str_later_on_login, new RecommendedPrizeActivity$1(this));
        builder.setNegativeButton(R.string.str_go_to_login, new RecommendedPrizeActivity$2(this));
        builder.create().show();
    }

    /**
     * 跳转到登陆页面
     */
    final void startLoginActivity() {
        // RecommendedPrizeActivity$2 can call this method because it is package-private and sits
        // in the same package.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @Override
    public void onClickShareSceneItemView(View v) {
        // Each share item id maps to one SHARE_MEDIA value. For example,
        // tv_share_to_wechat_timeline gives WEIXIN_CIRCLE and tv_share_to_shore_message gives SMS.
        // An unknown id sets no target.
        switch (v.getId()) {
            case R.id.tv_share_to_qzone:
                presenter.shareTo(SHARE_MEDIA.QZONE);
                break;

            case R.id.tv_share_to_wechat_timeline:
                presenter.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;

            case R.id.tv_share_to_shore_message:
                presenter.shareTo(SHARE_MEDIA.SMS);
                break;

            case R.id.tv_share_to_wechat:
                presenter.shareTo(SHARE_MEDIA.WEIXIN);
                break;

            case R.id.tv_share_to_siane_weibo:
                presenter.shareTo(SHARE_MEDIA.SINA);
                break;

            case R.id.tv_share_to_qq:
                presenter.shareTo(SHARE_MEDIA.QQ);
                break;
            default:break;
        }
        // Runs after the switch for every id, including the default case.
        presenter.showShareDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareUtils after the base handling, with no filtering by
        // requestCode.
        UMShareUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showShareSuccess() {
        // The dialog is cancelled here only on success. showShareError leaves it as it is.
        shareDialog.cancel();
        showShortToastRes(R.string.msg_share_success);
    }

    @Override
    public void showShareError() {
        showShortToastRes(R.string.msg_share_fail);
    }
}
