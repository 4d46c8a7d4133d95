/*
 * Final ControllerBase that hands its WrappedData to the superclass and adds nothing.
 */
package com.belretec.messenger.support;

public final class DataWrapper extends ControllerBase {

    public DataWrapper(WrappedData data) {
        super(data);
    }
}
