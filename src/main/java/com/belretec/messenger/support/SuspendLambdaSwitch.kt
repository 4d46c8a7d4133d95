/*
 * Runs one of four flow steps chosen by kind, and kind also decides which type captured is read
 * as; kind 2 collects a whole stream into the collector, while the others hand it one transformed
 * value.
 */
package com.belretec.messenger.support

class SuspendLambdaSwitch(val captured: Any?, val kind: Int) {

    /**
     * Fixes kind at 1, so captured is a suspend function applied to each value.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 1)

    suspend operator fun invoke(collector: Transformer<Any?, Any?>, value: Any?) {
        when (kind) {
            0 -> collector.transform(ScopedFlow(captured as TaskScope, value as FlowWrapper2))
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = captured as suspend (Any?) -> Any?
                collector.transform(transform(value))
            }
            2 -> {
                val flow = (captured as Key2).streamFor(value as String)
                // A failed collector must not receive further values
                if (collector is FailedCollector) {
                    throw collector.error
                }
                flow.collect(collector)
            }
            else -> {
                val pair = value as Pair2
                val first = pair.first
                val owner = captured as SourceOwner
                // Pairs the owner's config with pair.first.
                val binding = SourceBinding(owner, pair.first, owner.config)
                collector.transform(FlowWrapper2(first.key, binding))
            }
        }
    }
}
