/*
 * Wraps an input stream, counts the bytes its reads return, and turns an early end of stream into
 * an IOException when fewer than expectedLength bytes were counted. Each read override passes its
 * result to updateCount, and available reports at least the number of bytes still expected.
 */
package com.belretec.messenger.support;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public CountingInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    /**
     * A negative value means end of stream, and only a shortfall fails. With 100 expected, end of
     * stream after 100 returns quietly, while after 90 it throws and reports 90 read. Reading more
     * than expected is never an error.
     */
    public final void updateCount(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
            return;
        }
        long read = (long) this.bytesRead;
        long expected = this.expectedLength;
        if (expected - read > 0) {
            throw new IOException("Failed to read all expected data, expected: " + expected + ", but read: " + this.bytesRead);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int available() throws IOException {
        // With 100 expected, 60 read and 10 available underneath, this returns 40.
        return (int) Math.max(this.expectedLength - ((long) this.bytesRead), (long) this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int read() throws IOException {
        int read;
        read = super.read();
        // The byte value itself is not added. A byte read counts as 1, and end of stream passes -1
        // to run the length check.
        updateCount(read >= 0 ? 1 : -1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        int read;
        read = super.read(b, off, len);
        updateCount(read);
        return read;
    }
}
