package com.belretec.messenger.support

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainThreadHandlers {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds the main-thread handler context once; the result is not kept.
            runCatching { LooperHandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
        }

        /**
         * Creates a [Handler] for the given [Looper], asynchronous where the platform allows it.
         *
         * @param looper The [Looper] to use when invoking callbacks.
         * @return The [Handler] instance that will post to the underlying thread.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // API 28 and later provide Handler.createAsync, which is called reflectively here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            // On older releases, the (Looper, Callback, Boolean) constructor with true creates
            // asynchronous messages. If that constructor is missing, a plain synchronous Handler
            // is returned.
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (ignored: NoSuchMethodException) {
                // Constructor not available: fall back to a plain Handler.
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
    }
}
