/*
 * Applies a suspending transform to the held value under a lock, writing and storing the result
 * only when it differs, and rejects updates once initState is true.
 */
package com.belretec.messenger.support

class DataStoreUpdater<T>(
    val dataStore: CoroutineState,
    val initState: BoolRef,
    val dataHolder: ResultHolder,
    val writer: SuspendingCollector
) {
    @Suppress("UNCHECKED_CAST")
    public suspend fun updateData(transform: suspend (t: T) -> T): T {
        dataStore.lock()
        try {
            if (initState.value) {
                throw IllegalStateException(
                        "InitializerApi.updateData should not be called after initialization is " +
                            "complete."
                    )
            }

            val transformed = transform(dataHolder.value as T)
                // Writing comes first, so if write throws the holder keeps its old value.
                if (transformed != dataHolder.value) {
                    writer.write(transformed)
                    dataHolder.value = transformed
                }

            return dataHolder.value as T
        } finally {
            // Runs in finally, so a throwing transform or writer still releases the lock.
            dataStore.unlock(null)
        }
    }
}
