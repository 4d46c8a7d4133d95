/*
 * Final controller class that passes its state unchanged to the base constructor.
 */
package com.belretec.messenger.support;

public final class ControllerHolder extends ControllerBase {
    public ControllerHolder(ControllerState state) {
        super(state);
    }
}
