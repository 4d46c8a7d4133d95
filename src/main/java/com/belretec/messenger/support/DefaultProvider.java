/*
 * One shared MessageStatus instance that adds no fields or behaviour.
 */
package com.belretec.messenger.support;

public final class DefaultProvider extends MessageStatus {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
