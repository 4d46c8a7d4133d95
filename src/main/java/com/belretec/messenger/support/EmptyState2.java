/*
 * Implements v60 with a state fixed at construction: d() reports the flag, e() always returns
 * null, and toString labels the state Active or New.
 */
package com.belretec.messenger.support;

public final class EmptyState2 implements v60 {
    public final boolean active;

    public EmptyState2(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean d() {
        return this.active;
    }

    @Override
    public final Vx0 e() {
        return null;
    }

    @Override
    public final String toString() {
        return Outlines.appendAndFinish(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
