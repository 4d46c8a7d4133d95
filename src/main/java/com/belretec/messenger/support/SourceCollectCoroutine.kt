/*
 * Collects the executor's flowAdapter with a MapperFunction built around the given source.
 */
package com.belretec.messenger.support

class SourceCollectCoroutine(private val source: ValueSink, private val executor: Executor2) {

    suspend fun invoke() {
        val adapter = executor.flowAdapter
        val transformation = MapperFunction(25, source)
        adapter.collect(transformation)
    }
}
