/*
 * Adds no behaviour: it only passes the given ControllerState to ControllerBase's constructor.
 */
package com.belretec.messenger.support;

public final class SimpleLambdaWrapper extends ControllerBase {
    public SimpleLambdaWrapper(ControllerState state) {
        super(state);
    }
}
