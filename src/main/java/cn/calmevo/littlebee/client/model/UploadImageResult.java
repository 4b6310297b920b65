/*
 * Upload response carrying the path of the stored source image, read and written through the
 * source-image accessors.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

public class UploadImageResult extends Result {
    @Expose
    private String sourceImage;
    private String smallImage;

    public UploadImageResult(){
        super();
    }

    public String getSourceImagePath() {
        return sourceImage;
    }

    public void setSourceImagePath(String sourceImage) {
        this.sourceImage = sourceImage;
    }
}
