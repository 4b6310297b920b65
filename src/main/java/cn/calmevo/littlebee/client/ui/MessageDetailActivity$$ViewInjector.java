/*
 * Binds the message detail screen's three text views by id and clears them on reset. Each lookup
 * is required, so a layout missing one of these ids fails during inject, and reset nulls the same
 * three fields to drop the view references.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class MessageDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MessageDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_message_detail_title, "field 'messageTitleView'");
        target.messageTitleView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_message_detail_time, "field 'messageTimeView'");
        target.messageTimeView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_message_detail_content, "field 'messageCententView'");
        target.messageCententView = (TextView) view;
    }

    public static void reset(MessageDetailActivity target) {
        target.messageTitleView = null;
        target.messageTimeView = null;
        target.messageCententView = null;
    }
}
