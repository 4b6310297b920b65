/*
 * Base callback that many views here extend, either directly or through other view interfaces.
 */
package cn.calmevo.littlebee.client.view;

public interface IHandleTokenInvalidView {

    void onTokenInvalid();
}
