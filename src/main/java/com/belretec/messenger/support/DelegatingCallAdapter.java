/*
 * HttpMethodHandler that hands its first three arguments to the parent and adapts each call
 * through the given CallConverter.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.NR0;

import okhttp3.Call;

public final class DelegatingCallAdapter extends HttpMethodHandler {
    public final CallConverter converter;

    public DelegatingCallAdapter(NR0 requestFactory, Call.Factory factory, ResponseConverter responseConverter, CallConverter callConverter) {
        super(requestFactory, factory, responseConverter);
        this.converter = callConverter;
    }

    /**
     * The args array is ignored; the result is whatever converter.convert returns for the call.
     */
    @Override
    public final Object adapt(ApiCall call, Object[] args) {
        return this.converter.convert(call);
    }
}
