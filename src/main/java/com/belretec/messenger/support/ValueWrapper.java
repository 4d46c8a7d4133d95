/*
 * Controller that adds nothing to ControllerBase beyond passing its host through.
 */
package com.belretec.messenger.support;

public final class ValueWrapper extends ControllerBase {
    public ValueWrapper(ControllerHost host) {
        super(host);
    }
}
