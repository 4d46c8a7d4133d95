/*
 * Base for messages that write themselves to an OutputWriter and cache their serialized size.
 * getCachedSize computes the size once with the given SizeComputer and stores it in
 * memoizedSerializedSize, where -1 means not yet computed.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public abstract class ProtoMessage4 {
    protected int memoizedHashCode = 0;

    public abstract int getSerializedSize();

    public final int getCachedSize(SizeComputer sizeComputer) {
        // Every subclass must also be a LiteMessage, which owns the size cache.
        LiteMessage message = (LiteMessage) this;
        int i = message.memoizedSerializedSize;
        if (i == -1) {
            i = sizeComputer.computeSize(this);
            message.memoizedSerializedSize = i;
        }
        return i;
    }

    public abstract void writeTo(OutputWriter outputWriter) throws IOException;
}
