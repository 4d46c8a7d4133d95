/*
 * Abstract base combining SingletonModuleBase with IRemoteService; its constructor always passes
 * null up to the parent.
 */
package com.belretec.messenger.support;

public abstract class AbstractSingletonModule extends SingletonModuleBase implements IRemoteService {
    public static final int TYPE_ID = 0;

    protected AbstractSingletonModule() {
        super(null);
    }
}
