/*
 * Volley error with an added settable numeric code; the no-argument form gives code 0 and no
 * message.
 */
package com.obvaren.appcore.error;

import com.android.volley.VolleyError;

public class BaseError extends VolleyError {

    private static final long serialVersionUID = -5407675479685540255L;

    private int errorCode;

    public BaseError() {
        this(0);
    }

    public BaseError(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public BaseError(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Changes the code in place; ErrorFactory hands out shared instances, so the change reaches
     * every holder.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
