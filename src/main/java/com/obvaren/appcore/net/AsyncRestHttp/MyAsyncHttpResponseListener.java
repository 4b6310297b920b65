/*
 * Callbacks that MyAsyncHttpResponseHandler forwards to for one request. After each response
 * exactly one of onSuccess or onError is called, and getDataType() names the class that Gson
 * decodes a success body into.
 */
package com.obvaren.appcore.net.AsyncRestHttp;

import com.obvaren.appcore.error.BaseError;

public interface MyAsyncHttpResponseListener<T> {

    public void onStart();

    public void onProgress(int currentBytes, int totalBytes);

    public void onSuccess(T data);

    public void onError(BaseError error);

    public void onFinish();

    public void onCancel();

    public void onRetry(int retryNo);

    Class<T> getDataType();
}
