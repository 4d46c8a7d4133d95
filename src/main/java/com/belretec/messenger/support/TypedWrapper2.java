/*
 * Channel holder that passes a Name to BaseChannelHolder and keeps the Class of its values.
 */
package com.belretec.messenger.support;

public final class TypedWrapper2 extends BaseChannelHolder implements ChannelType {
    public final Class valueClass;

    public TypedWrapper2(Name name, Class valueClass) {
        super(name);
        this.valueClass = valueClass;
    }
}
