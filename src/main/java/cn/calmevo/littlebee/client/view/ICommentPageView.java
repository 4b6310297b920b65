package cn.calmevo.littlebee.client.view;

public interface ICommentPageView extends IUploadPhotoPageView {

    void showContent(String content);

    void showRating(String rating);

    void showSubmitSuccess();

    void clearForm();

    /**
     * These getters read the form back, and the rating travels as a String.
     */
    String getContent();

    String getRating();

    String getImagePaths();
}
