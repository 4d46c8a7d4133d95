/*
 * Implements collect by wrapping the downstream collector in an adapter chosen by kind and
 * collecting the source into it, so one class covers many flow operators. Source and extra are
 * stored untyped and cast per branch. Each kind must therefore be built with matching types, or
 * collect throws ClassCastException.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

// One flow type whose collecting behaviour is selected by kind
class SwitchingFlow : Flow<Any?> {
    /**
     * Values 0 to 12 select a branch; 13 and any other value take the else branch.
     */
    val kind: Int
    val source: Any
    val extra: Any?

    constructor(source: Flow<*>, extra: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
    }

    /**
     * Always kind 4: source is the array of flows and extra is the transform they are combined
     * with.
     */
    constructor(flows: Array<Flow<*>>, transform: nW) {
        this.kind = 4
        this.source = flows
        this.extra = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as M01).collect(ContinuationRouter(collector, 0, extra as KClass<*>))
            1 -> (source as FlowProvider).collect(ContinuationRouter(collector, 2, extra as ContentWallFeedViewModel))
            2 -> {
                // A non-null result from Jy1.d is handed, with the collector, to the Dj in extra;
                // a null result ends collection normally.
                val exception = Jy1.d(source as Flow<*>, collector) as Throwable?
                if (exception != null) {
                    (extra as Dj).i(collector, exception)
                }
            }
            3 -> {
                val upstream = source as G91
                // The catch below compares against this exact instance, so the same forwarder must
                // be passed to upstream.
                val forwarder = ContinuationRouter(extra as tj, collector, 5)
                try {
                    upstream.collect(forwarder)
                } catch (e: s) {
                    // Only the abort raised for this collector ends collection quietly
                    if (e.a !== forwarder) {
                        throw e
                    }
                }
            }
            4 -> {
                val combiner = AT(null, extra as nW)
                val flows = source as Array<Flow<*>>
                // The block's return value becomes collect's result: the suspension marker keeps
                // collect suspended until the captured continuation resumes, and any other value
                // returns at once.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ES(continuation, continuation.context)
                    TH1.c(scope, scope, ft(flows, combiner, collector, null))
                }
            }
            // Unlike kind 6, this collects the wrapper's delegate rather than the wrapper itself.
            5 -> (source as FlowWrapper).delegate.collect(KeyedCollector(collector, extra as String, 1))
            6 -> (source as ForwardingFlow).collect(KeyedCollector(collector, extra as String, 2))
            7 -> (source as Flow<*>).collect(ContinuationRouter(collector, 7, extra as TypeReference4))
            8 -> (source as M01).collect(ContinuationRouter(collector, 10, extra as UnauthorizedError2))
            9 -> (source as SwitchingFlow).collect(ContinuationRouter(collector, 12, extra as FlowObserver))
            10 -> (source as ProfileAdapter).collect(ContinuationRouter(collector, 18, extra as List<*>))
            11 -> (source as MergedFlow).collect(ContinuationRouter(collector, 19, extra as StreamFilter))
            12 -> (source as ProfileAdapter).collect(FilterMapFlow(collector, extra as FrontPageViewModel, 0))
            else -> (source as ForwardingFlow).collect(FilterMapFlow(collector, extra as FrontPageViewModel, 1))
        }
    }
}
