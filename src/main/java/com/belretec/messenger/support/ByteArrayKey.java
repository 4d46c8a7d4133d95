/*
 * Wraps a byte array so it can serve as a hash key or a sorted key. Equality and hash go by the
 * array's contents, not its identity, and ordering compares length before content. The constructor
 * copies the array, so later writes to the caller's array do not change the key.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable<ByteArrayKey> {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bArr) {
        this.bytes = Arrays.copyOf(bArr, bArr.length);
    }

    // Shorter keys sort first; equal lengths compare byte by byte.
    @Override // java.lang.Comparable
    public final int compareTo(ByteArrayKey other) {
        byte[] bArr = this.bytes;
        int length = bArr.length;
        byte[] bArr2 = other.bytes;
        if (length != bArr2.length) {
            // Lengths 2 and 3 give -1 here, so the shorter key sorts first whatever its bytes.
            return bArr.length - bArr2.length;
        }
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            byte b2 = other.bytes[i];
            if (b != b2) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                return b - b2;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ByteArrayKey) {
            return Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return BytesCodec.encodeHex(this.bytes);
    }
}
