/*
 * Returns the KSerializer held by SerializableEntity's lazily initialized cached-serializer
 * delegate.
 */
package com.belretec.messenger.support;

public final class SerializerHolder2 {

    public final KSerializer serializer() {
        return (KSerializer) SerializableEntity.$cachedSerializer$delegate.getValue();
    }
}
