/*
 * Supplies a fixed default buffer size of 512 through one static method.
 */
package com.belretec.messenger.support;

public abstract class BufferDefaults {
    public static int defaultBufferSize() {
        return 512;
    }
}
