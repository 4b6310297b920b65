/*
 * Car-model list page callbacks: load error, loading toggles, and showModelList, which passes no
 * data.
 */
package cn.calmevo.littlebee.client.view;

public interface ICarModelListPageView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    void showLoading();

    void hideLoading();

    void showModelList();

}
