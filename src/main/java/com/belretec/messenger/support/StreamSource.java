package com.belretec.messenger.support;

import java.io.Closeable;

/**
 * A closeable source of bytes.
 */
public interface StreamSource extends Closeable {
    /**
     * Reads from this source into {@code sink}.
     */
    long read(DataBuffer sink, long byteCount);

    /**
     * Timeout that applies to operations on this source.
     */
    IoTimeout timeout();
}
