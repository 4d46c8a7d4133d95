/*
 * Callback contract for a subscription: it receives a disposable, each item, an error and
 * completion.
 */
package com.belretec.messenger.support;

public interface ResultCallback2 {
    void onComplete();

    void onSubscribe(Disposable disposable);

    void onNext(Object obj);

    void onError(Throwable th);
}
