/*
 * Shows one notice passed to the detail screen. showNotice reads the Parcelable stored under the
 * notice key and hands its title, creation time and content to the view. With no intent, no extras
 * or no notice, it does nothing.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Intent;

import cn.calmevo.littlebee.client.model.Notice;
import cn.calmevo.littlebee.client.view.IMessageDetailView;

public class MessageDetailPresenter {

    IMessageDetailView view;

    public MessageDetailPresenter(IMessageDetailView view) {
        this.view = view;
    }

    public void showNotice(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Notice notice = intent.getParcelableExtra("notice");
            if (notice != null) {
                view.showMessage(notice.getTitle(), notice.getCreateTime(), notice.getContent());
            }
        }
    }

}
