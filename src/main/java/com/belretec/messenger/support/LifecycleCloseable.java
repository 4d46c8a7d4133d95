/*
 * Closeable whose close is tied to ON_DESTROY and throws no checked exception.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Cj0;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, Cj0 {

    @Override
    @OnLifecycle(LifecycleEvent.ON_DESTROY)
    void close();

}
