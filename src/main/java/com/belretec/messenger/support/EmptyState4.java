/*
 * Stateless state object, shared through a single static instance.
 */
package com.belretec.messenger.support;

public final class EmptyState4 extends BaseState {
    public static final EmptyState4 instance = new EmptyState4();
}
