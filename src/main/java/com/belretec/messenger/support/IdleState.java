/*
 * Stateless placeholder variant exposed as a single shared INSTANCE.
 */
package com.belretec.messenger.support;

public final class IdleState extends PlaceholderBase {
    public static final IdleState INSTANCE = new IdleState();
}
