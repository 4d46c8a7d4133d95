package com.belretec.messenger.support

/**
 * Holds the one instance that [creator] makes from the first argument given to getInstance
 * (written for NotificationRepository's companion, which ServiceFactory asks for the repository).
 */
class MarkReadMapper<in A, out T>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: @UnsafeVariance T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
