/*
 * Unchecked exception whose message and cause are passed unchanged to RuntimeException.
 */
package com.belretec.messenger.support;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
