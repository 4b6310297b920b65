/*
 * Shows one message's title, time and content on a toolbar screen. After the base class sets up
 * its views, a presenter reads the launching intent and calls showMessage with the three strings.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.MessageDetailPresenter;
import cn.calmevo.littlebee.client.view.IMessageDetailView;

public class MessageDetailActivity extends LittleBeeActionToolbarActivity implements IMessageDetailView {
    @InjectView(R.id.tv_message_detail_title)
    TextView messageTitleView;
    @InjectView(R.id.tv_message_detail_time)
    TextView messageTimeView;
    @InjectView(R.id.tv_message_detail_content)
    TextView messageCententView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The presenter is not kept in a field; it only reads the intent and delivers the result
        // through showMessage.
        new MessageDetailPresenter(this).showNotice(getIntent());
    }

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_message_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void showMessage(String title, String time, String content) {
        messageTitleView.setText(title);
        messageTimeView.setText(time);
        messageCententView.setText(content);
    }
}
