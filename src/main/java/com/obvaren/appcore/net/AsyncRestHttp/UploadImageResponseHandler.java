/*
 * Handles an upload response the same way as AbsAsyncResponseHandler. The body is decoded with the
 * charset taken from the headers, logged, and read by the parser. A parsed success goes to
 * handleData, and any other outcome goes to handleError. Here a parsed non-success result on a
 * success response also goes through ErrorFactory, so the failure and success paths map server
 * codes the same way.
 */
package com.obvaren.appcore.net.AsyncRestHttp;

import com.android.volley.VolleyError;
import com.obvaren.appcore.error.ErrorFactory;
import com.obvaren.appcore.net.IReponseResult;
import com.obvaren.appcore.net.IResponseResultParser;
import com.obvaren.appcore.utils.DebugLog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public abstract class UploadImageResponseHandler<T> extends AsyncHttpResponseHandler {
    /**
     * Read twice per successful response: once for the result wrapper, then for the typed data
     * when the result succeeds.
     */
    IResponseResultParser<T> parser;

    public UploadImageResponseHandler(IResponseResultParser<T> parser) {
        this.parser = parser;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        String content = parseBody(headers, bytes);
        DebugLog.error(content);
        IReponseResult result = parser.parseResult(content);
        if (result != null) {
            handleError(ErrorFactory.getError(result.getResultCode(), result.getResultMssage()));
        } else {
            // With no parsable result, the library's throwable is wrapped so the cause of the
            // failure is kept.
            handleError(new VolleyError(throwable));
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String content = parseBody(headers, bytes);
        DebugLog.error(content);
        IReponseResult result = parser.parseResult(content);
        if (result == null) {
            // An empty or unreadable body gives no result, as in onFailure.
            handleError(new VolleyError());
        } else if (result.isSuccess()) {
            handleData(parser.parseData(content));
        } else {
            handleError(ErrorFactory.getError(result.getResultCode(), result.getResultMssage()));
        }
    }

    public String parseBody(Header[] headers, byte[] bytes) {
        String content = null;
        // Both headers and bytes must be present; otherwise content stays null and is handed to
        // the parser as it is.
        if (headers != null && bytes != null) {
            try {
                content = new String(bytes, resolveCharset(headers));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                content = new String(bytes);
            }
        }
        return content;
    }

    public String resolveCharset(Header[] headers) {
        String charset = getCharset();
        if (headers != null) {
            for (Header header : headers) {
                if ("; charset=".equals(header.getName())) {
                    // Returns the value of the first header whose name equals the literal; without
                    // one, getCharset() is returned.
                    return header.getValue();
                }
            }
        } else {
            return charset;
        }

        return charset;
    }

    public abstract void handleError(VolleyError error);

    public abstract void handleData(T t);
}
