/*
 * Adds an empty-data callback on top of token-invalid handling.
 */
package cn.calmevo.littlebee.client.view;

public interface IEmptyDataView extends IHandleTokenInvalidView {

    void showEmptyData();
}
