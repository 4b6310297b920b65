package cn.calmevo.littlebee.client.view;

public interface ICarModelListPageView extends IHandleTokenInvalidView {

    /**
     * The model list arrives as one raw JSON string.
     */
    void showModelList(String modelListJson);

    void showLoadingProgress();

    void showLoading();

    void refreshModels();

}
