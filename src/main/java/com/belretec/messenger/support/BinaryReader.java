/*
 * Declares a small reader that can skip bytes, read an int or a short, and fill a byte array, with
 * each call able to throw IOException.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public interface BinaryReader {
    long skip(long j) throws IOException;

    int readInt() throws IOException;

    int readInto(byte[] bArr, int i) throws IOException;

    short readShort() throws IOException;
}
