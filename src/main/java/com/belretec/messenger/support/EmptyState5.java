/*
 * Shared single instance of StateBase, reached through INSTANCE; it adds no members.
 */
package com.belretec.messenger.support;

public final class EmptyState5 extends StateBase {
    public static final EmptyState5 INSTANCE = new EmptyState5();
}
