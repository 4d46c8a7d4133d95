/*
 * Suspending collect contract that pushes values to a Transformer under a Continuation.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.Continuation;

public interface SuspendTransform {
    Object collect(Transformer collector, Continuation continuation);
}
