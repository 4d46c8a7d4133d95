/*
 * A ControllerBase with no additions that only passes its delegate to the base.
 */
package com.belretec.messenger.support;

public final class DefaultWrapper extends ControllerBase {
    public DefaultWrapper(ControllerDelegate delegate) {
        super(delegate);
    }
}
