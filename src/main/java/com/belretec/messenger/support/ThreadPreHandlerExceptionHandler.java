/*
 * Coroutine exception handler that, only on API levels 26 and 27, passes the throwable to the
 * handler returned by Thread's static getUncaughtExceptionPreHandler, found by reflection and
 * cached in _preHandler. On other API levels, when the method is missing or not public static, or
 * when it returns no UncaughtExceptionHandler, handleException does nothing.
 */
package com.belretec.messenger.support;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ThreadPreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public ThreadPreHandlerExceptionHandler() {
        super(ExceptionHandlerKey.KEY);
        // The cache starts as this rather than null because a cached null already means the method
        // is unavailable.
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            // The looked-up method is cached; "this" marks that no lookup has happened yet
            Object cached = this._preHandler;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class<?>[]) null);
                    // A method that exists but is not both public and static is cached as null, so
                    // it is never tried again.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (final Throwable t) {
                    method = null;
                }
                this._preHandler = method;
            }
            Object invoke;
            if (method != null) {
                // IllegalAccessException or InvocationTargetException from this call propagates to
                // the caller, wrapped in a RuntimeException.
                try {
                    invoke = method.invoke(null, (Object[]) null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            } else {
                invoke = null;
            }
            final Object o = invoke;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
            if (o instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) o;
            } else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                // The pre-handler is called with the current thread, which is whichever thread
                // runs handleException.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }

    /**
     * volatile so a stored lookup is seen by other threads; two threads may still both look up
     * before either stores, each storing its own result.
     */
    private volatile Object _preHandler;
}
