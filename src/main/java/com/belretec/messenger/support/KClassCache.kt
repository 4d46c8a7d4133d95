/*
 * Keeps a process-wide map from Java classes to KClassImpl instances so repeated lookups reuse a
 * stored wrapper.
 */
package com.belretec.messenger.support

import java.util.concurrent.ConcurrentHashMap

object KClassCache {

    val primaryCache = ChannelFlowCollector(::KClassImpl)
    val secondaryCache = ChannelFlowCollector(::KClassImpl)

    init {
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
    }

    fun <T : Any> getKotlinClass(jClass: Class<T>): KClassImpl<T> {
        val cache = primaryCache.cache
        var value = cache[jClass]
        // Two threads may both compute on a miss; putIfAbsent keeps the first stored value and the
        // other caller returns that one, so all callers share it.
        if (value == null) {
            value = primaryCache.compute(jClass)
            val existing = cache.putIfAbsent(jClass, value)
            if (existing != null) {
                value = existing
            }
        }
        @Suppress("UNCHECKED_CAST")
        return value as KClassImpl<T>
    }

}
