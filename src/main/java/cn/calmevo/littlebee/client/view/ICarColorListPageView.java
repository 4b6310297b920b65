/*
 * Car-color list page callbacks: load error, loading toggles, and showColorList, which passes no
 * data.
 */
package cn.calmevo.littlebee.client.view;

public interface ICarColorListPageView extends IHandleTokenInvalidView {

    void showLoadError(String message);

    void showLoading();

    void hideLoading();

    void showColorList();

}
