/*
 * Captures, crops and uploads photos keyed by names the caller chooses. Each key gets a file URI
 * under a timestamped cache folder the first time it is asked for, and the camera, gallery and
 * crop actions all write to that URI. Uploading is sequential: one pending image is sent, the
 * handler drops its key on success and sends the next, and once none remain the onUploadsFinished
 * hook runs. getSourceImagePaths then joins the collected results.
 */
package cn.calmevo.littlebee.client.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.UploadImageResult;
import cn.calmevo.littlebee.client.model.UploadImageTask;
import cn.calmevo.littlebee.client.net.LittleBeeUploadPhotoHandler;
import cn.calmevo.littlebee.client.view.IUploadPhotoPageView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.utils.DateTimeUtils;
import com.obvaren.appcore.utils.FileUtils;
import com.obvaren.appcore.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class UploadPhotoPresenter extends HandleTokenInvalidPresenter {

    IUploadPhotoPageView uploadPhotoView;
    /**
     * Images still waiting to be uploaded; a key leaves this map when its upload succeeds or when
     * removeImage is called.
     */
    HashMap<String,Uri> imageUris;
    ArrayList<UploadImageResult> uploadedResults;
    Uri currentUri;
    /**
     * Key of the image being sent; buildUploadTask sets it and the success handler uses it to drop
     * that key.
     */
    String currentKey;

    public UploadPhotoPresenter(Context context, IUploadPhotoPageView view) {
        super(context, view);
        this.uploadPhotoView = view;
        imageUris = new HashMap<>();
        uploadedResults = new ArrayList<>();
    }


    protected void uploadPendingImages(){
        uploadPhotoView.showUploadProgress();
        LittleBeeApiServiceHelper.getInstance().uploadImage(context,
                buildUploadTask(),uploadHandler);
    }


    private String getErrorMessage(VolleyError error){
        String defErrorMessage = context.getString(R.string.msg_upload_image_fail);
        if(error != null && !TextUtils.isEmpty(error.getMessage())){
            return error.getMessage();
        }
        return defErrorMessage;
    }

    public void takePhoto(String key){
        ImageUtils.openCamera((Activity)context, 1, getImageUri(key));
    }

    public void openGallery(String key){
        ImageUtils.openGallery((Activity)context,getImageUri(key));
    }

    public void cropPhoto(String key){
        ImageUtils.cropImage((Activity)context,getImageUri(key));
    }

    /**
     * Returns the cached URI for the key, creating and caching one on first use, and always
     * records it as currentUri.
     */
    public Uri getImageUri(String key){
        currentUri = imageUris.get(key);
        if(currentUri == null){
            currentUri = Uri.parse(buildImagePath(key));
            imageUris.put(key,currentUri);
        }
        return currentUri;
    }

    private String buildImagePath(String key){
        StringBuilder address = new StringBuilder("file://");
        address.append(FileUtils.makeDirs(FileUtils.getRootPath(context)+ getImageCacheDir()+getTimeStamp()))
                .append(File.separator)
                .append((getTimeStamp() + key).hashCode())
                .append(".jpg");
        return address.toString();
    }

    private String getTimeStamp(){
        return DateTimeUtils.getNowDateTimeCompact();
    }

    protected boolean isAllImagesUploaded(){
        // Also needs at least one result, so this returns false before any upload has succeeded.
        return (uploadedResults.size() > 0 && imageUris.size() == 0);
    }


    protected String getImageCacheDir(){
        return "/LittleBeeClient/ImageCache/ComplaintAndComment/";
    }

    LittleBeeUploadPhotoHandler<UploadImageResult> uploadHandler = new LittleBeeUploadPhotoHandler<UploadImageResult>(UploadImageResult.class) {
        @Override
        public void onUploadSuccess(UploadImageResult response) {
            if(response != null){
                uploadedResults.add(response);
                // Removing the key before the check is what ends the loop; without it
                // buildUploadTask would pick an already sent image again.
                imageUris.remove(currentKey);
                if(isAllImagesUploaded()){
                    onUploadsFinished();
                } else {
                    uploadPendingImages();
                }
            }
        }

        @Override
        public void handleError(VolleyError error) {
            // A failure stops the chain, and the remaining keys stay in imageUris so a later
            // uploadPendingImages sends them.
            uploadPhotoView.hideUploadProgress();
            uploadPhotoView.showUploadError(getErrorMessage(error));
            handleTokenError(error);
        }
    };

    protected void onUploadsFinished(){

    }

    private UploadImageTask buildUploadTask(){
        UploadImageTask task = new UploadImageTask();
        if(imageUris.size() > 0){
            Set<String> keys = imageUris.keySet();
            for (String key : keys) {
                // Takes the first key with a non-null URI; if there is none, the task is returned
                // without an image path.
                if(imageUris.get(key) == null) continue;
                currentKey = key;
                task.setImagePath(imageUris.get(key).getPath());
                break;
            }
        }
        return task;
    }

    protected String getSourceImagePaths(){
        // Joins the source paths with <, so a.jpg and b.jpg give a.jpg<b.jpg; with no results it
        // returns an empty string.
        String paths = "";
        for (int i = 0; i < uploadedResults.size(); i++) {
            paths += uploadedResults.get(i).getSourceImagePath() + "<";
        }
        if (TextUtils.isEmpty(paths))
            return paths;
        if(paths.endsWith("<"))
            return paths.substring(0,paths.length() - "<".length());
        return paths;
    }

    public void removeImage(Object key){
        imageUris.remove(key);
    }

    public boolean hasImages(){
        return imageUris != null && imageUris.size() > 0;
    }

    public Uri getCurrentUri() {
        return currentUri;
    }
}
