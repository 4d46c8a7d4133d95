/*
 * Collects the executor's flow, after passing it through CollectHelper.collectFlow, into an
 * ExceptionSafeInvoker built on the scope delegate.
 */
package com.belretec.messenger.support

class FlowConsumer(val executor: Executor2, private val scopeDelegate: CoroutineScopeDelegate) {

    suspend fun run() {

        val flow = executor.flow

        val wrappedFlow = CollectHelper.collectFlow(flow)

        val collector = ExceptionSafeInvoker(
            scopeDelegate, 1
        )
        wrappedFlow.collect(collector)
    }
}
