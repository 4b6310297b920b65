/*
 * Shares a referral message through the channel chosen with setShareType: SMS through an Android
 * intent, or the two Weixin channels through UMShareUtils. setShareType must be called before
 * share, because share switches on the stored type. The message is the recommendation resource
 * text with the share link appended, formatted with the current user id from DataCenterManager.
 * shareListener reports the outcome of the Weixin shares through toasts.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Recommend;
import cn.calmevo.littlebee.client.utils.UMShareUtils;

import com.obvaren.appcore.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 推荐有奖Presenter
 */
public class RecommendToFriendPersenter extends BasePresenter {


    /**
     * Set only through setShareType; it stays null until then.
     */
    Recommend.Type shareType;

    public RecommendToFriendPersenter(Context context) {
        super(context);

    }

    public void share() {
        switch (shareType) {
            case SMS:
                shareBySms();
                break;
            case WECHAT:
                shareByWechat();
                break;
            case WECHAT_TIMELINE:
                shareByWechatTimeline();
                break;
            default:
                break;
        }
    }

    private void shareBySms() {
        try {
            Intent intent;
            // On API 19 and above, the text goes into both EXTRA_TEXT and sms_body of a send
            // intent. On older versions, a view intent with the SMS type carries only sms_body.
            if (Build.VERSION.SDK_INT >= 19) {
                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getShareMessage());
                intent.putExtra("sms_body", getShareMessage());
                // When no default SMS package is reported, the intent is not bound, so any app
                // that handles plain text may receive it.
                if (!TextUtils.isEmpty(defaultSmsPackageName)) {
                    intent.setPackage(defaultSmsPackageName);
                }
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("sms:"));
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", getShareMessage());
            }

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context, R.string.msg_share_sms_fail);
        }
    }

    private void shareByWechat() {
        UMShareUtils.shareToWeixin(context, getShareMessage(), getShareMessage(), R.mipmap.ic_launcher,
                "http://share.example/static/intro.html", shareListener);
    }

    private void shareByWechatTimeline() {
        UMShareUtils.shareToWeixinCircle(context, getShareMessage(), getShareMessage(), R.mipmap.ic_launcher,
                "http://share.example/static/intro.html", shareListener);
    }

    /**
     * Passed to both Weixin shares; it shows a toast when sharing starts and another when it
     * completes.
     */
    SocializeListeners.SnsPostListener shareListener = new SocializeListeners.SnsPostListener() {

        @Override
        public void onStart() {
            Toast.makeText(getContext(), "分享开始", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
            // Only code 200 counts as success; any other code shows the failure toast.
            if (eCode == 200) {
                Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    private String getShareMessage() {
        // The link is appended before formatting, so the format placeholders in the combined text
        // are filled with the user id.
        return String.format(context.getString(R.string.str_recommend_message) + "http://share.example/static/intro.html",
                DataCenterManager.getInstance().getUserId());
    }

    public void setShareType(Recommend.Type shareType) {
        this.shareType = shareType;
    }
}
