/*
 * Exception that carries a text report, passed to the base class as its message.
 */
package com.belretec.messenger.support;

public final class TextException extends BaseException{
    public TextException(final String report){
        super(report);
    }
}
