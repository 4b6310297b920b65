/*
 * Error defaulting to USER_REGISTERED, 601 + 19 = 620; the other constructors take any code and
 * message.
 */
package com.obvaren.appcore.error;

public class UserRegisteredError extends BaseError {

    public UserRegisteredError() {
        this(ErrorCode.USER_REGISTERED);
    }

    public UserRegisteredError(int errorCode) {
        super(errorCode);
    }

    public UserRegisteredError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

}
