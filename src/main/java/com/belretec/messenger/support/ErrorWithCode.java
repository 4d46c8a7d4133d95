/*
 * Checked exception that carries an integer code alongside its message and cause.
 */
package com.belretec.messenger.support;

public final class ErrorWithCode extends Exception {
    public final int code;

    public ErrorWithCode(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
