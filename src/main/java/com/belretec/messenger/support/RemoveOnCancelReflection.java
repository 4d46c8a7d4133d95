/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, when the class
 * loads, and shares the resulting Method. Callers must check it for null before invoking it.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class RemoveOnCancelReflection {
    public static final Method setRemoveOnCancelMethod;

    static {
        Method method = null;
        try {
            Class[] parameterTypes = {boolean.class};
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
        } catch (Throwable unused) {
            // Left null when the method is unavailable.
        }
        setRemoveOnCancelMethod = method;
    }
}
