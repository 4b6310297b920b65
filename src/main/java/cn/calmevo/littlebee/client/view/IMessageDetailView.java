/*
 * Shows one message as separate title, time and content strings.
 */
package cn.calmevo.littlebee.client.view;

public interface IMessageDetailView {

    void showMessage(String title, String time, String content);

}
