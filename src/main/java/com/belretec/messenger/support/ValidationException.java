/*
 * A validation failure: an AppException subtype that carries only a message.
 */
package com.belretec.messenger.support;

public final class ValidationException extends AppException {

    public ValidationException(String msg) {
        super(msg);
    }
}
