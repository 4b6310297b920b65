/*
 * TokenError for TOKEN_INVALID (604); the one-string form pairs that code with a message, and the
 * two-argument form keeps whatever code it is given.
 */
package com.obvaren.appcore.error;

public class TokenInvalidError extends TokenError {

    private static final long serialVersionUID = 1L;

    public TokenInvalidError() {
        super(ErrorCode.TOKEN_INVALID);
    }

    public TokenInvalidError(String detailMessage) {
        this(ErrorCode.TOKEN_INVALID, detailMessage);
    }

    public TokenInvalidError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

}
