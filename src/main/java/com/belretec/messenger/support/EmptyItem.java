/*
 * Provides one shared StateItem instance, INSTANCE, with no members of its own.
 */
package com.belretec.messenger.support;

public final class EmptyItem extends StateItem {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
