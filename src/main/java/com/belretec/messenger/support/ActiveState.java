/*
 * Single shared PendingState instance, INSTANCE, whose string form is "Active".
 */
package com.belretec.messenger.support;

public final class ActiveState implements PendingState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
