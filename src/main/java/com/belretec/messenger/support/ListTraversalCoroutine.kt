package com.belretec.messenger.support

/**
 * Returns value only when source is empty; any element throws.
 */
suspend fun <T> listTraversal(value: T, source: List<*>, destination: MutableList<Any>): T {
    for (next in source) {
        // No element can be handled: a non-null one fails its cast, a null one is dereferenced.
        if (next != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }
    return value
}
