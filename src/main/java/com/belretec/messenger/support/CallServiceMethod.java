/*
 * Holds the HTTP call factory, method description and response adapter, all fixed at construction.
 * Subclasses implement adapt to turn a ServiceCall and its arguments into the caller's value.
 */
package com.belretec.messenger.support;

import okhttp3.Call;

public abstract class CallServiceMethod extends BaseServiceMethod {
    public final Call.Factory callFactory;
    public final ServiceMethod serviceMethod;
    public final ResponseAdapter adapter;

    public CallServiceMethod(
            ServiceMethod serviceMethod,
            Call.Factory callFactory,
            ResponseAdapter adapter) {
        this.serviceMethod = serviceMethod;
        this.callFactory = callFactory;
        this.adapter = adapter;
    }

    public abstract Object adapt(ServiceCall call, Object[] args);
}
