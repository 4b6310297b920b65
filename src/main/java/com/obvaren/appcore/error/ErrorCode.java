/*
 * Numeric error codes: negative ones for local failures, HTTP-like values, and a 600 range.
 */
package com.obvaren.appcore.error;

public interface ErrorCode {

    int NO_MORE_DATA = -100;
    int DATA_PARSE_ERROR = -101;

    int OK = 200;
    int NO_DATA = 404;
    int SYSTEM_ERROR = 500;

    int TOKEN_ERROR = 601;
    /**
     * Values from here on are offsets from 601, so TOKEN_INVALID is 604;
     * USER_NAME_OR_PASSWORD_ERROR and its _ALT twin are both 610.
     */
    int TOKEN_ERROR_SECONDARY = TOKEN_ERROR + 1;
    int TOKEN_NO_EQUALS = TOKEN_ERROR + 2;
    int TOKEN_INVALID = TOKEN_ERROR + 3;

    int ERROR_606 = TOKEN_ERROR + 5;
    int ERROR_607 = TOKEN_ERROR + 6;
    int USER_NAME_OR_PASSWORD_ERROR = TOKEN_ERROR + 9;
    int PASSWORD_FORMAT_INVALID = TOKEN_ERROR + 13;

    int ERROR_608 = TOKEN_ERROR + 7;
    int ERROR_609 = TOKEN_ERROR + 8;
    int USER_NAME_OR_PASSWORD_ERROR_ALT = TOKEN_ERROR + 9;
    int ERROR_616 = TOKEN_ERROR + 15;
    int ERROR_617 = TOKEN_ERROR + 16;
    int ERROR_618 = TOKEN_ERROR + 17;
    int ERROR_619 = TOKEN_ERROR + 18;
    int USER_REGISTERED = TOKEN_ERROR + 19;
}
