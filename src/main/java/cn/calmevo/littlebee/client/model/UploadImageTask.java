/*
 * Holds a local image path and turns it into a multipart request body for upload. setImagePath
 * returns the task itself, so setting the path and building the parameters can be chained.
 */
package cn.calmevo.littlebee.client.model;

import cn.calmevo.littlebee.client.utils.DebugLog;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadImageTask extends Result {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public UploadImageTask setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public RequestParams buildUploadRequestParams(){
        RequestParams params = new RequestParams();
        try {
            // Sent as JPEG under the key image. If the file is not found, the error is logged and
            // the returned params lack the image part.
            params.put("image",new File(this.imagePath),"image/jpeg");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            DebugLog.error(e.getMessage());
        }
        return params;
    }
}
