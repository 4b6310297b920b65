/*
 * Car-brand list page callbacks: load error, loading toggles, and showBrandList, which passes no
 * data.
 */
package cn.calmevo.littlebee.client.view;

public interface ICarBrandListPageView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    void showLoading();

    void hideLoading();

    void showBrandList();

}
