/*
 * Unchecked exception that carries another throwable as its cause; its message is derived from
 * that cause.
 */
package com.belretec.messenger.support;

public final class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
