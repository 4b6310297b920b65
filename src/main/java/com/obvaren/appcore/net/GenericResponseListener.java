/*
 * Generic types are erased at runtime, so the Class passed in is what lets Projectile build a T
 * from JSON. onError also receives the parse and result errors that Projectile builds itself.
 */
package com.obvaren.appcore.net;

import com.android.volley.VolleyError;

/**
 * Projectile parses the response body to getDataType().
 */
public abstract class GenericResponseListener<T> {

    private Class<T> dataType;

    public GenericResponseListener(Class<T> dataType) {
        this.dataType = dataType;
    }

    public Class<T> getDataType() {
        return dataType;
    }

    public abstract void onSuccess(T response);

    public abstract void onError(VolleyError error);
}
