/*
 * Base for share screens. A subclass supplies the ShareToSocializePresenter through
 * createPresenter, which is called once the base onCreate has run. The view id of a tapped share
 * item picks the platform passed to the presenter, and then the presenter's share dialog is shown.
 * The presenter reports back through showShareSuccess or showShareError as short toasts.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.view.View;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.ShareToSocializePresenter;
import cn.calmevo.littlebee.client.view.IShareToSocializeView;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareToSocializeActivity extends NoParentNavActivity implements IShareToSocializeView{

    ShareToSocializePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    public void clickCancelButton() {
        // Cancelling only closes the screen; no presenter call is made.
        finish();
    }

    public void clickShareItem(View view) {
        // Ids not listed pick no platform, yet showShareDialog below still runs.
        switch (view.getId()) {
            case R.id.tv_share_to_wechat_timeline:
                presenter.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_to_wechat:
                presenter.shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_to_qq:
                presenter.shareTo(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_to_qzone:
                presenter.shareTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_share_to_siane_weibo:
                presenter.shareTo(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_share_to_shore_message:
                presenter.shareTo(SHARE_MEDIA.SMS);
                break;
            default:
                break;
        }
        presenter.showShareDialog();
    }

    @Override
    public void showShareSuccess() {
        showShortToastRes(R.string.msg_share_success);
    }

    @Override
    public void showShareError() {
        showShortToastRes(R.string.msg_share_fail);
    }

    /**
     * Called from onCreate after super.onCreate; its result becomes the presenter that every click
     * uses.
     */
    protected abstract ShareToSocializePresenter createPresenter();
}
