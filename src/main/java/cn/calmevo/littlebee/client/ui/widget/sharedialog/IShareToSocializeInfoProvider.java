/*
 * Supplies title, text, image resource and link for one share.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

public interface IShareToSocializeInfoProvider {
    int getImageResId();

    String getTitle();

    String getContent();

    String getTargetUrl();
}
