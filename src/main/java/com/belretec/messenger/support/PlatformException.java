/*
 * Unchecked exception with message, message-and-cause and cause-only constructors, all passed
 * straight to RuntimeException.
 */
package com.belretec.messenger.support;

public class PlatformException extends RuntimeException {
    public PlatformException(String str) {
        super(str);
    }

    public PlatformException(String arg, Throwable cause) {
        super(arg, cause);
    }

    public PlatformException(Throwable cause) {
        super(cause);
    }
}
