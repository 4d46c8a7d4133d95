package com.belretec.messenger.support;

import java.io.Reader;

// A reader that must never be used; every call fails.
public final class UnusableReader extends Reader {
    public UnusableReader() {
    }

    @Override
    public int read(char[] buffer, int offset, int length) {
        // AssertionError is not an IOException, so a stray call is not swallowed by ordinary I/O
        // catch blocks.
        throw new AssertionError();
    }

    @Override
    public void close() {
        throw new AssertionError();
    }
}
