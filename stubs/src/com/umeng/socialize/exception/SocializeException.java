// Stand-in for the Umeng social SDK, which no registry serves: a failed share or authorisation.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
