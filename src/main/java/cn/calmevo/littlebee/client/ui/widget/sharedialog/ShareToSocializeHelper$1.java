/*
 * Reports the outcome of a share post to the helper's view: status code 200 shows success, and any
 * other code shows an error. The view is read at callback time, so setView still takes effect.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareToSocializeHelper$1 implements SocializeListeners.SnsPostListener {
  final ShareToSocializeHelper helper;

  ShareToSocializeHelper$1(ShareToSocializeHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onStart() {
  }

  /**
   * @param share_media 平台名称
   * @param stCode      Socialize 错误码
   * @param socialize   分享操作的上下文对象
   */
  @Override
  public void onComplete(SHARE_MEDIA share_media, int stCode, SocializeEntity socialize) {

    if (stCode == 200) {

      helper.view.showShareSuccess();
    } else {

      helper.view.showShareError();
    }
  }
}
