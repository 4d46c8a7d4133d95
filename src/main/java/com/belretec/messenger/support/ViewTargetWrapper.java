/*
 * Passes the given type to DelegatingType unchanged and adds no behaviour.
 */
package com.belretec.messenger.support;

public final class ViewTargetWrapper extends DelegatingType {
    public ViewTargetWrapper(ProtoMessageBase simpleType) {
        super(simpleType);
    }
}
