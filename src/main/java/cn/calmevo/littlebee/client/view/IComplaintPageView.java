/*
 * Complaint submit callbacks, layered on the photo-upload and token-invalid callbacks of
 * IUploadPhotoPageView.
 */
package cn.calmevo.littlebee.client.view;

public interface IComplaintPageView extends IUploadPhotoPageView {

    void showSubmitSuccess(String message);

    void showSubmitError(String message);

    void showSubmitting();

    void hideSubmitting();

}
