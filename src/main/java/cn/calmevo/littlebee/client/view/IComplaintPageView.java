package cn.calmevo.littlebee.client.view;

/**
 * Photo-upload and token-invalid callbacks come from IUploadPhotoPageView.
 */
public interface IComplaintPageView extends IUploadPhotoPageView {

    void showComplaintType(String type);

    void showComplaintContent(String content);

    void clearForm();

    void showSubmitSuccess();

}
