/*
 * A ControllerBase subclass that adds nothing; it only passes its ControllerConfig to the
 * superclass constructor.
 */
package com.belretec.messenger.support;

public final class FlowDelegate extends ControllerBase {
    public FlowDelegate(ControllerConfig config) {
        super(config);
    }
}
