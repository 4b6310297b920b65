/*
 * Address-list page callbacks. Delete, empty-data and token-invalid callbacks come through
 * IDeleteListItemView.
 */
package cn.calmevo.littlebee.client.view;

public interface IAddressListPageView extends IDeleteListItemView {

    void showLoadError(String message);

    void showLoading();

    void hideLoading();

    void showAddressList();

}
