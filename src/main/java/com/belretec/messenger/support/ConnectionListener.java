/*
 * Declares a resumable listener that handles requests or defers them as calls, reports results
 * through a callback, and releases responses.
 */
package com.belretec.messenger.support;

public interface ConnectionListener extends Resumable {
    void handleRequest(Object request, ResultCallback onResponse);

    DeferredError createCall(Object request, ResultCallback onResponse);

    void release(Object response);
}
