package com.belretec.messenger.support;

/**
 * Checked exception base; its subclasses hand their message up.
 */
public abstract class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
    }
}
