/*
 * Static setup that sets DEBUG_INDEX to 0 and resolves two class names. Each lookup runs in its
 * own try and stores either the canonical name or a kotlin Result failure. Result.exceptionOrNull
 * then picks a fixed fallback name whenever the lookup threw.
 */
package com.belretec.messenger.support;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class CoroutineDebugInfo {
    public static final int DEBUG_INDEX;

    static {
        DEBUG_INDEX = 0;
        Throwable exception = new Exception();
        String simpleName = StackFrameMarker.class.getSimpleName();
        // Element 0 is the frame where the exception was created, this initializer, so the new
        // element copies its file name and line number under the "_COROUTINE." class name and
        // method "_".
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object baseContinuationImplClass;
        try {
            baseContinuationImplClass = ContinuationBase.class.getCanonicalName();
        } catch (Throwable throwable) {
            // A throw is kept as a Result failure object instead of escaping, so class
            // initialization goes on.
            baseContinuationImplClass = ResultKt.createFailure(throwable);
        }
        // exceptionOrNull is non-null only for a failure object; then the fixed name is used,
        // otherwise the looked-up name.
        String baseContinuationImplName = (String) (Result.exceptionOrNull(baseContinuationImplClass) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationImplClass);
        Object stackTraceRecoveryClass;
        try {
            stackTraceRecoveryClass = CoroutineDebugInfo.class.getCanonicalName();
        } catch (Throwable throwable) {
            stackTraceRecoveryClass = ResultKt.createFailure(throwable);
        }
        String stackTraceRecoveryName = (String) (Result.exceptionOrNull(stackTraceRecoveryClass) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : stackTraceRecoveryClass);
    }
}
