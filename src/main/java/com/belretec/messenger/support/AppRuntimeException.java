/*
 * Unchecked exception that carries a message and, through the second constructor, an underlying
 * cause.
 */
package com.belretec.messenger.support;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

}
