/*
 * Parse-failure error; the no-argument form uses DATA_PARSE_ERROR (-101) and no message.
 */
package com.obvaren.appcore.error;

public class DataParseError extends BaseError {

    public DataParseError() {
        this(ErrorCode.DATA_PARSE_ERROR);
    }

    public DataParseError(int errorCode) {
        super(errorCode);
    }

    public DataParseError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
