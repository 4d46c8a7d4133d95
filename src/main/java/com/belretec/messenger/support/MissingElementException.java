/*
 * A NoSuchElementException that carries only the message passed to it.
 */
package com.belretec.messenger.support;

import java.util.NoSuchElementException;

public final class MissingElementException extends NoSuchElementException {
    public MissingElementException(String str) {
        super(str);
    }
}
