/*
 * Invokes the receiver with target first, then value, reversing the parameter order.
 */
package com.belretec.messenger.support

internal suspend fun <T> (suspend (T, Any?) -> Unit).delegateCollect(
    value: Any?,
    target: T,
) {
    invoke(target, value)
}
