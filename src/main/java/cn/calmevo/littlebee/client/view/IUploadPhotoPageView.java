/*
 * Photo-upload callbacks shared by the comment and complaint pages: upload error, progress
 * toggles, and clearing photos.
 */
package cn.calmevo.littlebee.client.view;

public interface IUploadPhotoPageView extends IHandleTokenInvalidView {

    void showUploadError(String message);

    void showUploadProgress();

    void hideUploadProgress();

    void clearPhotos();

}
