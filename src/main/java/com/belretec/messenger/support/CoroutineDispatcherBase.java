/*
 * Base for coroutine dispatchers that sit in a coroutine context under the interceptor key
 * TypeConverters.INSTANCE and can also be found through the wrapped key Key. Subclasses supply
 * dispatch. dispatchNow and isDispatchNeeded have defaults that subclasses may override.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineDispatcherBase extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    /**
     * Key built from TypeConverters.INSTANCE and ConfigAction.NAMES_SETUP; get and minusKey accept
     * it through their WrappedKey branch.
     */
    public static final WrappedKey Key;

    static {
        Function1 functionReference = ConfigAction.NAMES_SETUP;
        TypeConverters typeConverters = TypeConverters.INSTANCE;
        Key = new WrappedKey(typeConverters, functionReference);
    }

    public CoroutineDispatcherBase() {
        super(TypeConverters.INSTANCE);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof WrappedKey) {
            WrappedKey wrappedKey = (WrappedKey) key;
            ContextKey elementKey = this.elementKey;
            if ((elementKey == wrappedKey || wrappedKey.baseKey == elementKey) && ((KeyProvider) ((Function1) wrappedKey.wrappingKey).invoke(this)) != null) {
                return EmptyCoroutineContext.INSTANCE;
            }
            return this;
        } else if (TypeConverters.INSTANCE == key) {
            return EmptyCoroutineContext.INSTANCE;
        } else {
            return this;
        }
    }

    @Override
    public final KeyProvider get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        KeyProvider keyProvider = null;
        if (key instanceof WrappedKey) {
            WrappedKey wrappedKey = (WrappedKey) key;
            ContextKey elementKey = this.elementKey;
            if (elementKey == wrappedKey || wrappedKey.baseKey == elementKey) {
                KeyProvider element = (KeyProvider) ((Function1) wrappedKey.wrappingKey).invoke(this);
                if (element != null) {
                    keyProvider = element;
                }
                return keyProvider;
            }
            return null;
        } else if (TypeConverters.INSTANCE == key) {
            return this;
        } else {
            return null;
        }
    }

    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    public void dispatchNow(CoroutineContext coroutineContext, Runnable runnable) {
        dispatch(coroutineContext, runnable);
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // True for every dispatcher except UnconfinedDispatcher instances.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override // java.lang.Object
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugUtils.hexAddress(this);
    }
}
