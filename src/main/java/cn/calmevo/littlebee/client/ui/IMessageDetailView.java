/*
 * Callback a message detail screen implements to display one message.
 */
package cn.calmevo.littlebee.client.ui;

public interface IMessageDetailView {

    /**
     * 显示消息详情
     */
    public void showMessageDetail(String title, String date, String content);
}
