/*
 * Error defaulting to NO_DATA (404); the other constructors take any code and an optional message.
 */
package com.obvaren.appcore.error;

public class NoDataError extends BaseError {

    private static final long serialVersionUID = 6260199535228940214L;

    public NoDataError() {
        this(ErrorCode.NO_DATA);
    }

    public NoDataError(int errorCode) {
        super(errorCode);
    }

    public NoDataError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
