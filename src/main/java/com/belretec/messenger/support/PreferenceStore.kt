/*
 * Keeps app settings in one private SharedPreferences file, reached through a weakly held context,
 * with an optional in-memory cache in front of it. getPref checks the cache first, then reads from
 * disk by the default value's type and caches what it finds. putPref updates the cache at once and
 * leaves the disk write to a background scheduler, and removePref clears both. Both contextRef and
 * cache start null: without a live context nothing reaches disk, and without a cache map nothing
 * is cached.
 */
package com.belretec.messenger.support

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

object PreferenceStore {
    var contextRef: WeakReference<Context>? = null
    @JvmField
    var cache: ConcurrentHashMap<String, Any>? = null

    fun getPreferences(): SharedPreferences? {
        return contextRef?.get()?.getSharedPreferences("norrifenSharedPreferences", Context.MODE_PRIVATE)
    }

    /**
     * Returns null when no context is reachable. The default's type picks the getter, so an Int
     * default reads with getInt, and any type other than String, Int, Long, Float or Boolean
     * throws.
     */
    fun getPref(defValue: Any, tag: String): Any? {
        // A cached value is returned even if its type differs from defValue, since the cache is
        // checked before the type switch.
        cache?.get(tag)?.apply { return this }

        val value = getPreferences()?.let { preferences ->
            when (defValue) {
                is String -> preferences.getString(tag, defValue) as Any
                is Int -> preferences.getInt(tag, defValue)
                is Long -> preferences.getLong(tag, defValue)
                is Float -> preferences.getFloat(tag, defValue)
                is Boolean -> preferences.getBoolean(tag, defValue)
                else -> throw UnsupportedOperationException("Type is not supported")
            }
        }

        value?.apply { cache?.put(tag, this) }

        return value
    }

    fun putPref(value: Any, tag: String) {
        cache?.put(tag, value)
        // The write itself runs on the scheduler; the cache is updated right away.
        val action = PreferenceWriteTask(tag, 1, value)
        val completable = ActionCompletable(0, action)
        val scheduler = WorkSchedulers.background
        Objects.requireNonNull(scheduler, "scheduler is null")
        val observer = EmptyCompletableObserver()
        // Subscribes by hand: the task is given to the observer first, then the scheduler's handle
        // is stored in task.slot.
        try {
            val task = SubscribeOnTask(observer, completable)
            observer.onSubscribe(task)
            val handle = scheduler.scheduleDirect(task)
            DisposableHelper.replace(task.slot, handle)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
    }

    /**
     * Unlike putPref, the removal is queued with apply on the calling thread, and the cache entry
     * goes first.
     */
    fun removePref(tag: String) {
        cache?.remove(tag)
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            editor.remove(tag)
            editor.apply()
        }
    }
}
