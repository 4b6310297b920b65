package cn.calmevo.littlebee.client.view;

public interface ICarBrandListPageView extends IHandleTokenInvalidView {

    /**
     * The brand list arrives as one raw JSON string.
     */
    void showBrandList(String brandListJson);

    void showLoadingProgress();

    void showLoading();

    void refreshBrands();

}
