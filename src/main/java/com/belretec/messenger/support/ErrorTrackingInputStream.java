/*
 * Presents a BufferedSource as a java.io InputStream by forwarding each call to source. The read
 * and skip calls store any IOException in lastException before rethrowing it, so the most recent
 * read failure can be checked later on this object. source must be assigned before the first call.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorTrackingInputStream extends InputStream {
    public static final ArrayDeque bufferPool;
    public BufferedSource source;
    public IOException lastException;

    static {
        // Reading HexUtil.HEX_CHARS makes sure HexUtil is initialized first; the value itself is
        // not kept.
        char[] hexChars = HexUtil.HEX_CHARS;
        bufferPool = new ArrayDeque(0);
    }

    @Override
    public int read() throws IOException {
        try {
            return source.read();
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            return source.read(b);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return source.read(b, off, len);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            return source.skip(n);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    /**
     * available, close, mark and reset forward directly and do not record exceptions in
     * lastException.
     */
    @Override
    public int available() {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        // Always reports true, whatever source supports. The getClass call throws
        // NullPointerException if source is still unset.
        source.getClass();
        return true;
    }

    @Override
    public synchronized void reset() {
        source.reset();
    }
}
