package com.belretec.messenger.support

import android.util.Log

/**
 * The chat's log (missing from the first commit; written from its callers: `log(message)`,
 * `log(message, priority, error)`, `logError(message, priority, error)`,
 * `logException(message, error, priority)`, `d(message)`; priorities are android.util.Log's).
 */
object MessengerLogger {
    private const val TAG = "DixaMessenger"

    @JvmStatic
    @JvmOverloads
    fun log(message: String, priority: Int = Log.DEBUG, error: Throwable? = null) {
        Log.println(priority, TAG, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }

    @JvmStatic
    fun logError(message: String, priority: Int, error: Throwable?) = log(message, priority, error)

    @JvmStatic
    fun logException(message: String, error: Throwable?, priority: Int) = log(message, priority, error)

    @JvmStatic
    fun d(message: String) = log(message)
}
