package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

/**
 * Turns a one-argument suspend block into a coroutine body that calls it with [value]
 */
internal fun <T, R> wrapper(block: suspend (T) -> R, value: T): suspend CoroutineScope.() -> R = {
    block(value)
}
