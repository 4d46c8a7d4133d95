/*
 * An event stream that is also a Transformer, and can be reset or offered a new value, with offer
 * returning a boolean.
 */
package com.belretec.messenger.support;

public interface MutableEventStream extends EventStream, Transformer {
    void reset();

    boolean offer(Object value);
}
