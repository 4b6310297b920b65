/*
 * Sends requests through one static AsyncHttpClient shared by every caller, and prefixes relative
 * paths with the server's app base URL. get always adds the prefix. post passes true as
 * isCompleteUrl, so its url is sent exactly as given. request picks between the two by the flag.
 */
package com.obvaren.appcore.net.AsyncRestHttp;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class AsyncRestHttpClientHelper<T> {
    private static final String baseUrl = cn.calmevo.littlebee.client.data.URLConfig.SERVER_URL + "/index.php/app";
    /**
     * Static and shared, so a header added to it applies to every later request from any caller.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(buildUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        request(url, true, params, responseHandler);
    }

    public static void request(String url, boolean isCompleteUrl, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        if (isCompleteUrl) {
            client.post(url, params, responseHandler);
        } else {
            client.post(buildUrl(url), params, responseHandler);
        }
    }

    public static void upload(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // The header stays on the shared client after this call, so later get and post calls send
        // it too.
        client.addHeader("enctype", "multipart/form-data");
        post(url, params, responseHandler);
    }

    private static String buildUrl(String url) {
        // Plain concatenation with no separator added: "/user/login" becomes SERVER_URL +
        // "/index.php/app/user/login".
        return baseUrl + url;
    }
}
