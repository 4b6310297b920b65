/*
 * Credential-rejection error defaulting to USER_NAME_OR_PASSWORD_ERROR (610); ErrorFactory builds
 * it with the message passed for that code.
 */
package com.obvaren.appcore.error;

public class UserNameOrPasswordError extends BaseError {

    private static final long serialVersionUID = 6977719078633583131L;

    public UserNameOrPasswordError() {
        this(ErrorCode.USER_NAME_OR_PASSWORD_ERROR);
    }

    public UserNameOrPasswordError(int errorCode) {
        super(errorCode);
    }

    public UserNameOrPasswordError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

}
