package cn.calmevo.littlebee.client.view;

/**
 * Through IEmptyDataView, implementers also get showEmptyData and onTokenInvalid.
 */
public interface IWashCarStoreListView extends IEmptyDataView{

    void showStoreList(String srcStoreList);

    void showStoreListError(String s);

    void showLoading();

    void showResetSuccess();

    void refreshList();

    void clearStores();

    void showLoadMore();
}
