/*
 * Base for request helpers that build Projectile requests. postRequest and getRequest both go
 * through buildRequest with getTimeout() and IMMEDIATE priority. Every request built here has
 * caching turned off. A subclass that overrides getTimeout changes the timeout of both shortcuts,
 * while a direct buildRequest call uses the timeout it is given.
 */
package cn.calmevo.littlebee.client.api;

import android.content.Context;

import com.obvaren.appcore.net.Method;
import com.obvaren.appcore.net.Priority;
import com.obvaren.appcore.net.Projectile;

public class BaseApiHelper {

    /**
     * In milliseconds: 20000 ms is 20 seconds.
     */
    public static final int TIMEOUT_MS = 20000;

    protected Projectile.RequestBuilder postRequest(Context context,String url){
        return buildRequest(context,url, Method.POST,getTimeout(), Priority.IMMEDIATE);
    }

    protected Projectile.RequestBuilder getRequest(Context context,String url){
        return buildRequest(context,url,Method.GET,getTimeout(),Priority.IMMEDIATE);
    }

    protected Projectile.RequestBuilder buildRequest(Context context,
                                                  String url,
                                                  Method method,int timeout,Priority priority){
        return Projectile
                .with(context)
                .url(url)
                .method(method)
                .timeout(timeout)
                .priority(priority)
                .shouldCache(false);
    }

    public int getTimeout(){
        return TIMEOUT_MS;
    }

}
