/*
 * Wraps the receiver scope and the channel in a CoroutineScopeDelegate and runs the suspending
 * block with it.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.flowTransform(
    channel: ChannelTarget,
    block: suspend (CoroutineScopeDelegate) -> Unit
) {
    val delegate = CoroutineScopeDelegate(this, channel)
    block(delegate)
}
