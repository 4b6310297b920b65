package cn.calmevo.littlebee.client.view;

/**
 * The car list arrives as raw JSON, and the delete and empty callbacks are inherited.
 */
public interface IMyCarListView extends IDeleteListItemView {

    void showCarList(String carListJson);

    void showLoading();

    void hideLoading();

    void showResetSuccess();

}
