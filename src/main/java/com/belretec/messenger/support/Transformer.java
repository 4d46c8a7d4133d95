/*
 * Declares one step that turns an object into a result, taking a Continuation as its last
 * parameter, the shape Kotlin gives suspend functions.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.Continuation;

public interface Transformer {
    public Object transform(Object object, Continuation resumable);
}
