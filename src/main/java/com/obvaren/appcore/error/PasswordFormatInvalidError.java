/*
 * Error defaulting to PASSWORD_FORMAT_INVALID (601 + 13 = 614); when no message is given, the
 * constructors supply a fixed English text.
 */
package com.obvaren.appcore.error;

public class PasswordFormatInvalidError extends BaseError {

    private static final long serialVersionUID = -5870742912790981502L;

    public PasswordFormatInvalidError() {
        this(ErrorCode.PASSWORD_FORMAT_INVALID);
    }

    public PasswordFormatInvalidError(int errorCode) {
        this(errorCode, "Password Format Invalid Error!");
    }

    public PasswordFormatInvalidError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);

    }

}
