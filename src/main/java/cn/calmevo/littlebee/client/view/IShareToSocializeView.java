package cn.calmevo.littlebee.client.view;

/**
 * It is told the share outcome and requires no token-invalid handling.
 */
public interface IShareToSocializeView {

    void showShareSuccess();

    void showShareError();

}
