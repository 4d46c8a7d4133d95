/*
 * ResourceHolder subtype that only passes its object to the superclass constructor.
 */
package com.belretec.messenger.support;

public final class ResultWrapper extends ResourceHolder {
    public ResultWrapper(Object object) {
        super(object);
    }
}
