/*
 * Turns numeric error codes into typed VolleyError subclasses and keeps one instance per code in a
 * static cache. getError hands back the cached error while its message matches the requested text;
 * otherwise it builds a fresh error and replaces the entry. The one-argument form asks for an
 * empty message.
 */
package com.obvaren.appcore.error;

import android.text.TextUtils;
import android.util.SparseArray;

import com.android.volley.VolleyError;

/**
 * 错误工厂类
 */
public class ErrorFactory {

    /**
     * One shared error instance per code, created lazily and made again for a new message.
     */
    private static SparseArray<VolleyError> errorCache;

    private ErrorFactory() { }

    /**
     * Callers share the returned errors, so setErrorCode on one changes the cached instance; the
     * cache has no locking.
     */
    public static VolleyError getError(int errorCode, String detailMessage) {
        if (errorCache == null) {
            errorCache = new SparseArray<VolleyError>();
        }
        // A call with another message for the code replaces the cached error, so each caller gets
        // the message it passed.
        VolleyError error = errorCache.get(errorCode);
        // getError(500, "a") twice returns one object, while getError(500, "b") then builds and
        // caches a new SystemError. For -101 the stored DataParseError has no message, so any
        // non-null text never matches and each call builds a new one.
        if (error == null || !TextUtils.equals(error.getMessage(), detailMessage)) {
            error = createError(errorCode, detailMessage);
            errorCache.put(errorCode, error);
        }
        return error;
    }

    public static VolleyError getError(int errorCode) {
        return getError(errorCode, "");
    }

    private static VolleyError createError(int errorCode, String detailMessage) {
        BaseError error;
        // Codes with no case, such as 606, fall through to a plain BaseError; 602 yields a plain
        // TokenError and 604 a TokenInvalidError.
        switch (errorCode) {
            case ErrorCode.NO_MORE_DATA:
                // NoMoreDataError keeps -100 whatever code it is given.
                error = new NoMoreDataError(errorCode, detailMessage);
                break;
            case ErrorCode.DATA_PARSE_ERROR:
                // This type takes its own code and no message; detailMessage is not used.
                error = new DataParseError();
                break;
            case ErrorCode.NO_DATA:
                error = new NoDataError(errorCode, detailMessage);
                break;
            case ErrorCode.TOKEN_ERROR:
                error = new TokenError(errorCode, detailMessage);
                break;
            case ErrorCode.TOKEN_ERROR_SECONDARY:
                error = new TokenError(errorCode, detailMessage);
                break;
            case ErrorCode.TOKEN_NO_EQUALS:
                error = new TokenNoEqualsError(errorCode, detailMessage);
                break;
            case ErrorCode.TOKEN_INVALID:
                error = new TokenInvalidError(errorCode, detailMessage);
                break;
            case ErrorCode.SYSTEM_ERROR:
                error = new SystemError(errorCode, detailMessage);
                break;
            case ErrorCode.USER_NAME_OR_PASSWORD_ERROR:
                error = new UserNameOrPasswordError(errorCode, detailMessage);
                break;
            case ErrorCode.PASSWORD_FORMAT_INVALID:
                error = new PasswordFormatInvalidError(errorCode, detailMessage);
                break;
            case ErrorCode.USER_REGISTERED:
                error = new UserRegisteredError(errorCode, detailMessage);
                break;
            default:
                //未知异常
                error = new BaseError(errorCode, detailMessage);
        }
        return error;
    }

}
