/*
 * Holds a suspend block and, when invoked, passes it with the collector to ChannelFlowCollector2,
 * which it runs through ScopeUtils.runSuspend.
 */
package com.belretec.messenger.support

public class ForwardingCoroutine(
    private val block: suspend (collector: Transformer) -> Unit
) {
    public suspend operator fun invoke(collector: Transformer) {
        ScopeUtils.runSuspend(ChannelFlowCollector2(collector, block))
    }
}
