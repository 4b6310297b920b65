/*
 * Image-upload handler that parses the same response body twice: once as a Result for its status,
 * once as dataType for the payload, which then reaches onUploadSuccess through handleData.
 */
package cn.calmevo.littlebee.client.net;

import cn.calmevo.littlebee.client.model.Result;

import com.google.gson.JsonParseException;
import com.obvaren.appcore.net.AsyncRestHttp.UploadImageResponseHandler;
import com.obvaren.appcore.net.IReponseResult;
import com.obvaren.appcore.net.IResponseResultParser;
import com.obvaren.appcore.utils.GsonUtils;

/**
 * Upload handler that parses the response body to dataType and hands it to onUploadSuccess.
 */
public abstract class LittleBeeUploadPhotoHandler<T> extends UploadImageResponseHandler<T> {

    /**
     * dataType is final so the anonymous parser can capture it.
     */
    public LittleBeeUploadPhotoHandler(final Class<T> dataType) {
        super(new IResponseResultParser<T>() {
            /**
             * Null for a missing or unreadable body.
             */
            @Override
            public IReponseResult parseResult(String content) {
                try {
                    // Only the status keys are read here; Gson ignores the payload keys in this
                    // parse.
                    return GsonUtils.fromJson(content, Result.class);
                } catch (JsonParseException e) {
                    return null;
                }
            }

            @Override
            public T parseData(String content) {
                return GsonUtils.fromJson(content, dataType);
            }
        });
    }

    @Override
    public void handleData(T t) {
        onUploadSuccess(t);
    }

    public abstract void onUploadSuccess(T t);
}
