package cn.calmevo.littlebee.client.view;

/**
 * It has only loading-state callbacks and requires no token-invalid handling.
 */
public interface IShareToSocializeView {

    void showLoading();

    void hideLoading();

}
