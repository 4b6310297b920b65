package cn.calmevo.littlebee.client.view;

/**
 * The delete and empty callbacks are inherited.
 */
public interface IMyCarListView extends IDeleteListItemView {

    void showLoadError(String message);

    void showLoading();

    void hideLoading();

    void showCarList();

}
