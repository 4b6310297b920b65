/*
 * Adds delete outcome and progress callbacks to the inherited empty-data and token-invalid
 * callbacks.
 */
package cn.calmevo.littlebee.client.view;

public interface IDeleteListItemView extends IEmptyDataView {

    void showDeleteError(String msg);

    void showDeleteSuccess(String msg);

    void showDeleting();

    void hideDeleting();

}
