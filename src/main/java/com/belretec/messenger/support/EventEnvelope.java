/*
 * Pairs an integer code with a TextInputDelegate payload, both fixed at construction.
 */
package com.belretec.messenger.support;

public final class EventEnvelope {
    public final int code;
    public final TextInputDelegate payload;

    public EventEnvelope(TextInputDelegate textInputDelegate, int i) {
        this.code = i;
        this.payload = textInputDelegate;
    }
}
