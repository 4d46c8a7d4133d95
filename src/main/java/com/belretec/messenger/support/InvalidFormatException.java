/*
 * BaseException subclass that only passes its message to its superclass.
 */
package com.belretec.messenger.support;

public final class InvalidFormatException extends BaseException {
    public InvalidFormatException(String message) {
        super(message);
    }
}
