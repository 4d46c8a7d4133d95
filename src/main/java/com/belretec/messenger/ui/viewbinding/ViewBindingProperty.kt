/*
 * Lazily creates a view binding from its owner on first read and keeps it until the owner's
 * lifecycle is destroyed. getValue remembers the owner, registers the observer and caches the
 * result of viewBinder. The observer's onDestroy unregisters itself and clears the cache through a
 * posted main-thread task, so a later read builds a fresh binding. Subclasses only choose which
 * LifecycleOwner is watched.
 */
package com.belretec.messenger.ui.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

internal abstract class ViewBindingProperty<in R, T : ViewBinding>(
    private val viewBinder: (R) -> T,
) {
    private var binding: T? = null

    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        // A cached binding returns at once, with no lifecycle work.
        binding?.let { return it }

        boundRef = thisRef
        with(getLifecycleOwner(thisRef).lifecycle) {
            if (this.currentState !== Lifecycle.State.DESTROYED) {
                addObserver(lifecycleObserver)
            } else {
                // The owner is already destroyed, so the binding is only kept until the queued task runs
                mainHandler.post { binding = null }
            }
        }

        return viewBinder(thisRef).also { binding = it }
    }

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    private companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    private val lifecycleObserver = ClearOnDestroyLifecycleObserver()

    private var boundRef: R? = null

    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            val thisRef = boundRef ?: return
            boundRef = null
            getLifecycleOwner(thisRef).lifecycle.removeObserver(lifecycleObserver)
            // Because clearing is posted, the old binding can still be read during the rest of the
            // current main-thread work.
            mainHandler.post { binding = null }
        }
    }
}
