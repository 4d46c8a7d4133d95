/*
 * Hands out its wrapped value once: take returns it on the first call and null on every later
 * call.
 */
package com.belretec.messenger.support;

public final class OneShot {
    public final Object value;
    public boolean consumed;

    public OneShot(Object value) {
        this.value = value;
    }

    public final Object take() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        return null;
    }
}
