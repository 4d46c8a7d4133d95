package com.belretec.messenger.support

/**
 * Moved out of WidgetUtils.kt (the rest of that file is the home-screen widgets' code): a data-store
 * migration runner and a client cache of other libraries, which need InstanceCache, TaskCollector,
 * ClientOptionsBuilder and CachedClient (not in the tree); out of the build.
 */
object WidgetUtilsOther {

    @JvmField
    var cache: InstanceCache? = null

    @JvmStatic
    suspend fun runAll(list: List<*>, dataStoreUpdater: DataStoreUpdater) {
        val arrayList = ArrayList<suspend () -> Unit>()
        dataStoreUpdater.updateData(TaskCollector(list, arrayList, null))
        var failure: Throwable? = null
        // Every collected task runs; later failures are attached to the first one.
        for (task in arrayList) {
            try {
                task()
            } catch (e: Throwable) {
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        val error = failure
        if (error != null) {
            // The first failure is rethrown only after every task has had its turn.
            throw error
        }
    }

    @JvmStatic
    @Synchronized
    fun getClient(name: String): CachedClient {
        val builder = ClientOptionsBuilder()
        builder.name = name
        builder.enabled = true
        builder.mode = 1
        val options = builder.build()
        val client: CachedClient
        // The shared instance cache is created on first use.
        synchronized(WidgetUtils::class.java) {
            // The check and the lookup share one class lock, so concurrent callers create only one
            // cache.
            if (cache == null) {
                cache = InstanceCache(2)
            }
            client = cache!!.get(options) as CachedClient
        }
        return client
    }
}
