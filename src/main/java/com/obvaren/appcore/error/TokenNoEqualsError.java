/*
 * TokenError for TOKEN_NO_EQUALS (603); the one-string form pairs that code with a message, and
 * the two-argument form keeps whatever code it is given.
 */
package com.obvaren.appcore.error;

public class TokenNoEqualsError extends TokenError {

    private static final long serialVersionUID = 1L;

    public TokenNoEqualsError() {
        super(ErrorCode.TOKEN_NO_EQUALS);
    }

    public TokenNoEqualsError(String detailMessage) {
        this(ErrorCode.TOKEN_NO_EQUALS, detailMessage);
    }

    public TokenNoEqualsError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

}
