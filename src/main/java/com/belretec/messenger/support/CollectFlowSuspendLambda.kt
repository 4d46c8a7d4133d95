/*
 * Collects updates from the overview fragment's view-model store with a
 * KnowledgeBaseStateCollector when invoked from a coroutine.
 */
package com.belretec.messenger.support

class CollectFlowSuspendLambda(val owner: KnowledgeBaseOverviewFragment) {
    suspend operator fun invoke() {
        val flow = owner.getViewModel().store.updates()
        val collector = KnowledgeBaseStateCollector(owner, null)
        SnackbarHelper.collectWith(flow, collector)
    }
}
