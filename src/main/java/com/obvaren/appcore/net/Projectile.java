/*
 * with(context) returns a fresh RequestBuilder bound to the single shared queue. The builder
 * collects the url, method, timeout, priority, cache flag and params, and execute turns them into
 * a ResultRequest. That request parses the body into the listener's data type. Unparsable data or
 * an unsuccessful IReponseResult becomes a VolleyError, and any other object goes to the
 * listener's onSuccess. Every error reaches onError.
 */
package com.obvaren.appcore.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonParseException;
import com.obvaren.appcore.error.ErrorCode;
import com.obvaren.appcore.error.ErrorFactory;
import com.obvaren.appcore.utils.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley wrapper: all requests go through one RequestQueue. GET params are sent in the query
 * string, POST params as a UTF-8 form body. The body is parsed to the listener's data type.
 */
public class Projectile {

    private static RequestQueue requestQueue;

    private Projectile() {
    }

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(getRequestQueue(context));
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The queue is built once from the application context, so it does not hold any
            // Activity that first asked for it.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static class RequestBuilder {
        private RequestQueue queue;
        private String url;
        private Method method = Method.GET;
        /**
         * The defaults are GET, Volley's default timeout, normal priority, caching on and no
         * params.
         */
        private int timeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        private Priority priority = Priority.NORMAL;
        private boolean shouldCache = true;
        private Map<String, String> params = new HashMap<String, String>();

        RequestBuilder(RequestQueue queue) {
            this.queue = queue;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder method(Method method) {
            this.method = method;
            return this;
        }

        public RequestBuilder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public RequestBuilder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public RequestBuilder shouldCache(boolean shouldCache) {
            this.shouldCache = shouldCache;
            return this;
        }

        /**
         * Null values are left out: Volley cannot encode them.
         */
        public RequestBuilder addParam(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder addParams(Map<String, String> params) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        /**
         * Replaces the params added so far; params added afterwards are kept.
         */
        public RequestBuilder setParams(Map<String, String> params) {
            this.params.clear();
            return addParams(params);
        }

        public <T> void execute(GenericResponseListener<T> listener) {
            ResultRequest<T> request;
            // POST passes the map to the request for the form body. GET folds the params into the
            // URL and passes null, so getParams supplies no body.
            if (method == Method.POST) {
                request = new ResultRequest<T>(Request.Method.POST, url, params, listener);
            } else {
                request = new ResultRequest<T>(Request.Method.GET, buildQueryUrl(), null, listener);
            }
            // Maps by enum name, so Priority.HIGH becomes Request.Priority.HIGH. The two enums
            // must keep identical names or valueOf throws.
            request.priority = Request.Priority.valueOf(priority.name());
            // The timeout applies per attempt, while the retry count and backoff keep Volley's
            // defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(shouldCache);
            queue.add(request);
        }

        private String buildQueryUrl() {
            StringBuilder builder = new StringBuilder(url);
            // Uses '&' when url already has a query and '?' otherwise: "list" with page=1 gives
            // "list?page=1", and "list?a=2" gives "list?a=2&page=1". Keys and values are UTF-8
            // form-encoded, and their order follows the HashMap, so it is not fixed.
            char separator = url.contains("?") ? '&' : '?';
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.append(separator)
                            .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    separator = '&';
                }
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this branch is not expected to
                // run.
                throw new RuntimeException(e);
            }
            return builder.toString();
        }
    }

    private static class ResultRequest<T> extends Request<T> {
        private GenericResponseListener<T> listener;
        private Map<String, String> params;
        /**
         * Set by execute after construction. Volley reads it through getPriority when ordering the
         * queue.
         */
        Request.Priority priority = Request.Priority.NORMAL;

        ResultRequest(int method, String url, Map<String, String> params, final GenericResponseListener<T> listener) {
            // The error callback goes straight to the listener. It carries both network failures
            // and the errors returned from parseNetworkResponse.
            super(method, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onError(error);
                }
            });
            this.listener = listener;
            this.params = params;
        }

        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        public Request.Priority getPriority() {
            return priority;
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            T data;
            try {
                // The charset comes from the response headers and falls back to UTF-8.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                data = GsonUtils.fromJson(json, listener.getDataType());
            } catch (UnsupportedEncodingException | JsonParseException e) {
                data = null;
            }
            // An unknown charset, a JSON parse error and a null result from GsonUtils all end as
            // DATA_PARSE_ERROR.
            if (data == null) {
                return Response.error(ErrorFactory.getError(ErrorCode.DATA_PARSE_ERROR));
            }
            // Data that reports its own failure becomes an error with its own code and message, so
            // onSuccess only sees successful results.
            if (data instanceof IReponseResult && !((IReponseResult) data).isSuccess()) {
                IReponseResult result = (IReponseResult) data;
                return Response.error(ErrorFactory.getError(result.getResultCode(), result.getResultMssage()));
            }
            // The parsed cache headers let Volley store and reuse this response when shouldCache
            // is on.
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(T response) {
            listener.onSuccess(response);
        }
    }
}
