/*
 * Builds the results pipeline from the data store's items: filter, map through the view model,
 * wrap, index and catch errors in ResultCatchStep. The prepared flow's values are then forwarded
 * into the producer scope.
 */
package com.belretec.messenger.support

class ResultCollectorCoroutine(
    private val viewModel: ResultsViewModel
) : suspend (ResultProducerScope) -> Unit {

    override suspend fun invoke(scope: ResultProducerScope) {
        val viewModel = this.viewModel
        val source = viewModel.dataStore.items as ItemsFlow
        val filtered = FilteredFlow(ResultFilterStep(2, null), source)
        val mapped = MappedFlow(filtered, ResultMapStep(viewModel, null), null)
        val wrapped = WrappedFlow(mapped)
        val indexed = IndexedFlow(wrapped, 1)
        val handler = ResultCatchStep(null, viewModel, 3)
        val flow = FlowOps.prepare(CatchingFlow(indexed, handler, null))
        flow.collect(ResultForwarder(scope, 0))
    }
}
