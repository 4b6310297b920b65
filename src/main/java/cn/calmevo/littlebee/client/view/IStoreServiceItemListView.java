/*
 * A single no-argument callback that asks the view to refresh its items.
 */
package cn.calmevo.littlebee.client.view;

public interface IStoreServiceItemListView {

    void refreshItems();

}
