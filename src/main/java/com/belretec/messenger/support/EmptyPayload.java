/*
 * Shared INSTANCE of a SerializableBase subclass that adds no members.
 */
package com.belretec.messenger.support;

public final class EmptyPayload extends SerializableBase {
    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
