package cn.calmevo.littlebee.client.view;

public interface ICommentPageView extends IUploadPhotoPageView {

    void showSubmitSuccess(String message);

    void showSubmitError(String message);

    void showSubmitting();

    void hideSubmitting();

    /**
     * The scores are read back from the rating bars, each as a String.
     */
    String getSpeedScore();

    String getQualityScore();

    String getAttitudeScore();
}
