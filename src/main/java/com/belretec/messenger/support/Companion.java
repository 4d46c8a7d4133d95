package com.belretec.messenger.support;

/**
 * Supplies the shared ClassTypeKeySerializer instance for serialization.
 */
public final class Companion {
    public final KSerializer serializer() {
        return ClassTypeKeySerializer.INSTANCE;
    }
}
