/*
 * Fieldless StateBase subtype, used through its single shared INSTANCE.
 */
package com.belretec.messenger.support;

public final class EmptyState extends StateBase {

    public static final EmptyState INSTANCE = new EmptyState();
}
