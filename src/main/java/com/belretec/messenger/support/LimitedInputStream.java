/*
 * Wraps a stream and caps how many bytes can be read or skipped, in one of two modes fixed by the
 * constructor. Mode 0 from the byte-array constructor counts a fixed limit down and returns -1
 * once it reaches 0. Mode 1 from the error-tracking constructor has no limit until mark sets
 * remaining to the read limit. reset restores the Integer.MIN_VALUE sentinel, which clampToLimit
 * and consumeLimit treat as no limit.
 */
package com.belretec.messenger.support;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {

    public final int mode;
    /**
     * Bytes still allowed; in mode 1 Integer.MIN_VALUE means unlimited.
     */
    public int remaining;

    public LimitedInputStream(ErrorTrackingInputStream inputStream) {
        super(inputStream);
        this.mode = 1;
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                // Mode 0 never reports more than the limit allows, even if the wrapped stream has
                // more buffered.
                return Math.min(super.available(), this.remaining);
            default: {
                int remaining = this.remaining;
                return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
            }
        }
    }

    /**
     * Returns -1 once an active limit reaches exactly 0, otherwise the length cut to the limit;
     * e.g. remaining 10 and length 25 gives 10, while with the sentinel 25 comes back unchanged.
     */
    public long clampToLimit(long length) {
        int remaining = this.remaining;
        if (remaining == 0) {
            return -1L;
        }
        return (remaining != Integer.MIN_VALUE && length > remaining) ? remaining : length;
    }

    /**
     * A -1 count, as passed by read(byte[]...) at end of stream, leaves the limit untouched, as
     * does the sentinel.
     */
    public void consumeLimit(long consumed) {
        int remaining = this.remaining;
        if (remaining != Integer.MIN_VALUE && consumed != -1L) {
            this.remaining = (int) (remaining - consumed);
        }
    }

    @Override
    public void mark(int readLimit) {
        switch (this.mode) {
            case 1:
                // The wrapped mark and the new limit are set together under the lock so reset
                // cannot interleave between them.
                synchronized (this) {
                    super.mark(readLimit);
                    this.remaining = readLimit;
                }
                return;
            default:
                super.mark(readLimit);
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0: {
                int byteRead;
                // A byte is counted only when the wrapped stream actually returned one.
                if (this.remaining <= 0) {
                    byteRead = -1;
                } else {
                    byteRead = super.read();
                    if (byteRead >= 0) {
                        this.remaining--;
                    }
                }
                return byteRead;
            }
            default: {
                int byteRead;
                // In mode 1 one unit is taken from an active limit after every wrapped read,
                // whatever it returned.
                if (this.clampToLimit(1L) == -1L) {
                    byteRead = -1;
                } else {
                    byteRead = super.read();
                    this.consumeLimit(1L);
                }
                return byteRead;
            }
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            case 1:
                synchronized (this) {
                    super.reset();
                    this.remaining = Integer.MIN_VALUE;
                }
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long length) throws IOException {
        switch (this.mode) {
            case 0: {
                // Example: remaining 5 and skip(20) asks the wrapped stream to skip at most 5,
                // then lowers remaining by the amount actually skipped.
                long byteSkipped = super.skip(Math.min(length, this.remaining));
                if (byteSkipped >= 0L) {
                    this.remaining = (int) (this.remaining - byteSkipped);
                }
                return byteSkipped;
            }
            default: {
                long clamped = this.clampToLimit(length);
                long byteSkipped;
                // With the limit used up, skip reports 0 without calling the wrapped stream.
                if (clamped == -1L) {
                    byteSkipped = 0L;
                } else {
                    byteSkipped = super.skip(clamped);
                    this.consumeLimit(byteSkipped);
                }
                return byteSkipped;
            }
        }
    }

    public LimitedInputStream(ByteArrayInputStream stream, int limit) {
        super(stream);
        this.mode = 0;
        this.remaining = limit;
    }

    @Override
    public final int read(byte[] arr, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0: {
                int remaining = this.remaining;
                int bytesRead;
                if (remaining <= 0) {
                    bytesRead = -1;
                } else {
                    // Example: remaining 3 and length 8 reads at most 3 bytes; after a full 3-byte
                    // read remaining is 0 and the next call returns -1.
                    bytesRead = super.read(arr, offset, Math.min(length, remaining));
                    if (bytesRead >= 0) {
                        this.remaining -= bytesRead;
                    }
                }
                return bytesRead;
            }
            default: {
                // -1 from clampToLimit means the limit is used up, so the wrapped stream is not
                // read.
                int clamped = (int) this.clampToLimit(length);
                int bytesRead = -1;
                if (clamped != -1) {
                    bytesRead = super.read(arr, offset, clamped);
                    this.consumeLimit(bytesRead);
                }
                return bytesRead;
            }
        }
    }
}
