/*
 * Always carries NO_MORE_DATA (-100); the two-argument constructor ignores its errorCode and keeps
 * only the message.
 */
package com.obvaren.appcore.error;

public class NoMoreDataError extends BaseError {

    private static final long serialVersionUID = -5522983375424740827L;

    public NoMoreDataError() {
        super(ErrorCode.NO_MORE_DATA);
    }

    public NoMoreDataError(int errorCode, String detailMessage) {
        super(ErrorCode.NO_MORE_DATA, detailMessage);
    }

}
