/*
 * Shared Completable that signals completion to each subscriber at once, without doing any work.
 */
package com.belretec.messenger.support;

public final class CompletableCallback extends Completable {

    public static final CompletableCallback INSTANCE = new CompletableCallback();

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
