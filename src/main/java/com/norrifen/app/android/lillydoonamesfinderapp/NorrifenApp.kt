package com.norrifen.app.android.lillydoonamesfinderapp

import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.support.BaseApplication
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.belretec.messenger.support.PreferenceStore
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The Application (named in the manifest), written from its callers: the process-wide instance
 * and context, whether the app is in the background (push notifications read it) and the events
 * tracked once per session. Its onCreate attaches the preference store, which nothing else does,
 * and sets the chat up (DixaMessenger.init) with the messenger token that the setting
 * `norrifen.chat.token` gives: the code holds none, and without one the chat can't open.
 *
 * Its base, the graph's support/BaseApplication, casts itself to this class and builds the app's
 * graph (AppComponent) on first use.
 */
class NorrifenApp : BaseApplication() {

    override fun onCreate() {
        instance = this
        appContext = this
        PreferenceStore.contextRef = WeakReference(this)
        PreferenceStore.cache = ConcurrentHashMap()
        System.getProperty("norrifen.chat.token")?.let { DixaMessenger.init(this, it) }
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                isInBackground = false
            }

            override fun onStop(owner: LifecycleOwner) {
                isInBackground = true
            }
        })
        super.onCreate()
    }

    companion object {
        lateinit var instance: NorrifenApp

        @JvmField
        var appContext: NorrifenApp? = null

        @JvmField
        var isInBackground = false

        @JvmField
        val trackedEvents = HashSet<String>()

        @JvmStatic
        fun getAppContext(): Context = appContext!!
    }
}
