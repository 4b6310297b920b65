/*
 * Base for the token errors; it has no default code, and the code-only form sets an empty message.
 */
package com.obvaren.appcore.error;

public class TokenError extends BaseError {

    private static final long serialVersionUID = 1L;

    public TokenError(int errorCode) {
        this(errorCode, "");
    }

    public TokenError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

}
