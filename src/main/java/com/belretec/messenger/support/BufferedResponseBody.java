/*
 * Wraps an OkHttp ResponseBody so that length, media type and close go straight to the wrapped
 * body, while reads use a source that EM1.b builds around an ExceptionCatchingSource. That inner
 * source is given both this wrapper and the delegate's source when the wrapper is constructed.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Dh;
import com.belretec.messenger.support.EM1;
import com.belretec.messenger.support.EO0;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class BufferedResponseBody extends ResponseBody {
    public IOException thrownException;
    public final ResponseBody delegate;
    public final EO0 bufferedSource;

    public BufferedResponseBody(ResponseBody delegate) {
        this.delegate = delegate;
        ExceptionCatchingSource exsourceCatcher = new ExceptionCatchingSource(this, delegate.source());
        // Built once here, so every source() call returns this same object rather than a fresh
        // wrapper.
        this.bufferedSource = EM1.b(exsourceCatcher);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final Dh source() {
        return this.bufferedSource;
    }
}
