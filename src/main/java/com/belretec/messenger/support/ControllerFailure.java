/*
 * A ControllerBase subclass that adds nothing beyond passing its source to the superclass
 * constructor.
 */
package com.belretec.messenger.support;

public final class ControllerFailure extends ControllerBase {
    public ControllerFailure(ControllerSource source) {
        super(source);
    }
}
