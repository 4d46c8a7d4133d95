/*
 * Two helpers: one checks that a resource value's type matches an expected one, and the other runs
 * a suspend function with a coroutine's thread context installed.
 */
package com.belretec.messenger.support;

import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResourceUtils2 {
    public static FeatureType checkTypeConsistency(TypedValue typedValue, FeatureType type, FeatureType defaultValue, String firstName, String secondName) throws XmlPullParserException {
        // A null type falls back to defaultValue. A non-null type passes only if it equals
        // defaultValue; otherwise the message names both and includes the value's data.
        if (type != null && type != defaultValue) {
            throw new XmlPullParserException("Type is " + firstName + " but found " + secondName + ": " + typedValue.data);
        }
        return type == null ? defaultValue : type;
    }

    public static final Object runInCoroutineContext(CoroutineContext2 coroutineContext2, Object obj, Object obj2, SuspendFunction2 suspendFunction2, Continuation continuation) {
        Object updateThreadContext = ArticleHtml.updateThreadContext(coroutineContext2, obj2);
        Object result;
        try {
            ScopedContinuation scopedContinuation = new ScopedContinuation(continuation, coroutineContext2);
            FunctionTypes.checkFunctionArity(2, suspendFunction2);
            result = suspendFunction2.invoke(obj, scopedContinuation);
        } finally {
            // Restored in finally, so the thread context is reset whether invoke returns, suspends
            // or throws.
            ArticleHtml.restoreThreadContext(coroutineContext2, updateThreadContext);
        }
        if (result == CoroutineState3.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }
}
