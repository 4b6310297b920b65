/*
 * Shows an upgrade dialog with the given update info text.
 */
package cn.calmevo.littlebee.client.view;

public interface IUpgradeAppView {

    void showUpgradeDialog(String updateInfo);

}
