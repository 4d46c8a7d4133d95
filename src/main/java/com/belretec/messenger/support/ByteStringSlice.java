/*
 * Presents a window of length bytes that starts at offset in a ByteStringBase's backing array. The
 * range is checked once at construction, so the accessors only need to add offset.
 */
package com.belretec.messenger.support;

public final class ByteStringSlice extends ByteStringBase {
    public final int length;
    public final int offset;

    public ByteStringSlice(byte[] bArr, int i, int i2) {
        super(bArr);
        // The end passed is offset plus length, so offset 2 with length 5 is checked as the span 2
        // to 7 against the array length.
        Preconditions.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override // com.belretec.messenger.support.ByteStringBase
    public final int getOffset() {
        return this.offset;
    }

    @Override // com.belretec.messenger.support.ByteStringBase
    public final byte byteAt(int i) {
        // byteAt checks the index against length, while internalByteAt below skips that check and
        // leaves bounds to its caller.
        Preconditions.checkIndex(i, this.length);
        return this.bytes[this.offset + i];
    }

    @Override // com.belretec.messenger.support.ByteStringBase
    public final byte internalByteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override // com.belretec.messenger.support.ByteStringBase
    public final int size() {
        return this.length;
    }

    @Override // com.belretec.messenger.support.ByteStringBase
    public final void copyToInternal(int i, int i2, int i3, byte[] bArr) {
        // The source position i is relative to the slice, so only it gets offset added, while the
        // destination index i2 is used as given.
        System.arraycopy(this.bytes, this.offset + i, bArr, i2, i3);
    }
}
