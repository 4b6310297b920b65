/*
 * Store list callbacks for paging, refresh completion and loading, with empty-data handling
 * inherited from IEmptyDataView.
 */
package cn.calmevo.littlebee.client.view;

public interface IWashCarStoreListView extends IEmptyDataView{

    void showLoadError(String message);

    void showNoMoreData(String message);

    void showLoading();

    void hideLoading();

    void showStoreList();

    void scrollDown();

    void finishRefresh();
}
