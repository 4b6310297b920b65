/*
 * Bridges AsyncHttpClient callbacks to a MyAsyncHttpResponseListener. Lifecycle events (start,
 * progress, finish, cancel, retry) are forwarded unchanged. Response bytes are decoded to a string
 * and end in exactly one of onError or onSuccess. A failure always becomes a BaseError holding the
 * HTTP status and the raw body. A non-empty success body is decoded with Gson into the listener's
 * getDataType() class. The listener is fixed in the constructor and may not be null.
 */
package com.obvaren.appcore.net.AsyncRestHttp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.obvaren.appcore.error.BaseError;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public class MyAsyncHttpResponseHandler<T> extends AsyncHttpResponseHandler {
    /**
     * Held without a type argument, so the Gson result is passed to onSuccess as a plain Object.
     */
    private MyAsyncHttpResponseListener listener;

    public MyAsyncHttpResponseHandler(MyAsyncHttpResponseListener<T> listener) {
        if (listener == null) {
            // Rejected here, so every later callback has a listener to forward to.
            throw new NullPointerException("listener is not null!");
        }
        this.listener = listener;
    }


    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onProgress(int currentBytes, int totalBytes) {
        if (listener != null) {
            listener.onProgress(currentBytes, totalBytes);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        handleFailure(statusCode, headers, parseBody(headers, responseBody), error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        handleSuccess(statusCode, headers, parseBody(headers, responseBody));
    }

    public void handleFailure(int statusCode, Header[] headers, String body, Throwable error) {
        if (listener != null) {
            // body is null when no response bytes arrived, so the error then carries only the
            // status code.
            listener.onError(new BaseError(statusCode, body));
        }
    }

    public void handleSuccess(int statusCode, Header[] headers, String body) {
        if (listener != null) {

            // A null or zero-length body is reported through onError with the success status, so a
            // 200 with no content never reaches onSuccess.
            if (TextUtils.isEmpty(body)) {
                listener.onError(new BaseError(statusCode, body));
            } else {
                Gson gson = new GsonBuilder().create();
                Object data;
                try {
                    // Parsing finishes before any callback runs, so a body Gson cannot read
                    // reaches only onError and never both callbacks.
                    data = gson.fromJson(body, listener.getDataType());
                } catch (JsonSyntaxException e) {
                    // A body that is not JSON of the data type, such as an HTML error page.
                    listener.onError(new BaseError(statusCode, body));
                    return;
                }
                listener.onSuccess(data);
            }
        }
    }

    public String parseBody(Header[] headers, byte[] bytes) {
        // no body is delivered when the request fails before a response arrives
        if (bytes == null) {
            return null;
        }
        String body;
        try {
            // Null headers are allowed here; resolveCharset then returns getCharset().
            body = new String(bytes, resolveCharset(headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            body = new String(bytes);
        }
        return body;
    }

    public String resolveCharset(Header[] headers) {
        String charset = getCharset();
        if (headers != null) {
            for (Header header : headers) {
                if ("; charset=".equals(header.getName())) {
                    // The first matching header wins, and the loop stops there.
                    charset = header.getValue();
                    break;
                }
            }
        }
        return charset;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onRetry(int retryNo) {
        if (listener != null) {
            listener.onRetry(retryNo);
        }
    }
}
