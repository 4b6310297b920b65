/*
 * Lets the user choose a channel for recommending to a friend: SMS, WeChat or WeChat timeline. The
 * choice is kept in RecommendToFriendPersenter, and the submit button calls share. A toolbar
 * action opens the friend open-status screen.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.Recommend;
import cn.calmevo.littlebee.client.presenter.RecommendToFriendPersenter;

import com.obvaren.appcore.utils.ColorPhrase;

public class RecommendToFriendActivity extends LittleBeeRightActionToolbarActivity {

    /**
     * Assigned before super.onCreate so that it is non-null for any callback the base onCreate
     * makes. initViews relies on it when it sets the default type.
     */
    RecommendToFriendPersenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new RecommendToFriendPersenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_recommend_to_friend;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_to_friend;
    }


    @Override
    protected int getRightActionTextRes() {
        return R.string.str_friend_open_status;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TextView integralAlertText = ButterKnife.findById(this, R.id.tv_recommend_friend_integral_alert_text);
        // The alert string is split at the {} separator, and its inner part is coloured with
        // color_gossamer_text, so the resource string must use those braces.
        ColorPhrase colorPhrase = ColorPhrase.from(getString(R.string.str_recommend_friend_integral_alert_text))
                .withSeparator("{}").innerColor(getResources().getColor(R.color.color_gossamer_text));
        integralAlertText.setText(colorPhrase.format());
        // 默认直接发短信
        presenter.setShareType(Recommend.Type.SMS);
    }

    /**
     * Opens FriendOpenStatusActivity with no extras. Unlike RecommendedPrizeActivity, this screen
     * makes no login check first.
     */
    @OnClick(R.id.tv_toolbar_right_action)
    public void openFriendOpenStatusActivity() {
        startActivity(new Intent(this, FriendOpenStatusActivity.class));
    }

    /**
     * RadioButton 的点击事件
     */
    @OnCheckedChanged({R.id.rbtn_recommend_friend_share_to_sms,
            R.id.rbtn_recommend_friend_share_to_wechat,
            R.id.rbtn_recommend_friend_share_to_wechat_timeline})
    void clickShareTypeRadioButton(CompoundButton compoundButton, boolean isChecked) {
        // Unchecks also reach this method, so filtering on isChecked lets only the newly checked
        // button set the type. For example, moving from SMS to WeChat sets WECHAT and ignores the
        // SMS uncheck event.
        if(isChecked) {
            switch (compoundButton.getId()) {
                case R.id.rbtn_recommend_friend_share_to_sms:
                    presenter.setShareType(Recommend.Type.SMS);
                    break;
                case R.id.rbtn_recommend_friend_share_to_wechat:
                    presenter.setShareType(Recommend.Type.WECHAT);
                    break;
                case R.id.rbtn_recommend_friend_share_to_wechat_timeline:
                    presenter.setShareType(Recommend.Type.WECHAT_TIMELINE);
                    break;
                // An id not listed above leaves the share type unchanged.
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.btn_recommend_friend_submit)
    void clickRecommendButton() {
        // Shares with the type set most recently, which is SMS from initViews unless a radio
        // button has changed it.
        presenter.share();
    }
}
