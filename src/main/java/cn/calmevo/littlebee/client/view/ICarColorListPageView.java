package cn.calmevo.littlebee.client.view;

public interface ICarColorListPageView extends IHandleTokenInvalidView {

    /**
     * The color list arrives as one raw JSON string.
     */
    void showColorList(String colorListJson);

    void showLoadingProgress();

    void showLoading();

    void refreshColors();

}
