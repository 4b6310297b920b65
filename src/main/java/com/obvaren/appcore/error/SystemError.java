/*
 * Server-failure error defaulting to SYSTEM_ERROR (500); the other constructors take any code and
 * an optional message.
 */
package com.obvaren.appcore.error;

public class SystemError extends BaseError {

    private static final long serialVersionUID = -87612428153010275L;

    public SystemError() {
        this(ErrorCode.SYSTEM_ERROR);
    }

    public SystemError(int errorCode) {
        super(errorCode);
    }

    public SystemError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

}
