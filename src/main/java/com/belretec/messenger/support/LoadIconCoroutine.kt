/*
 * Downloads a bitmap from the URL by handing an IconRequest to switchContext on secondaryDefault.
 * It then wraps the bitmap in an IconCompat inside an IconBuilder and passes that to the callback.
 * The bitmap arrives either straight from switchContext or, after a suspension, as the value the
 * coroutine resumes with.
 */
package com.belretec.messenger.support

import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import java.net.URL
import kotlinx.coroutines.CoroutineScope

class LoadIconCoroutine(
	val url: String,
	val callback: LoadIconCallback,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

	var label: Int = 0

	override fun create(continuation: Continuation, value: Any?): Continuation {
		return LoadIconCoroutine(url, callback, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope?) as LoadIconCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val awaitingCondition = CoroutineSingletons.COROUTINE_SUSPENDED
		// Starting from the resume result lets the label 1 path read the bitmap from it.
		var loaded: Any? = result
		var loadedCallback: LoadIconCallback? = null
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				// A malformed url throws MalformedURLException here, before any context switch.
				val urlObj = URL(url)
				val context = secondaryDefault

				label = 1

				// load icon
				loaded = CoroutineLauncher.switchContext(
					context,
					IconRequest(urlObj, null),
					this
				)
				if (loaded == awaitingCondition) return awaitingCondition
			}

			1 -> ResultKt.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		val icon = loaded as Bitmap?
		if (icon != null) {
			val iconBuilder: IconBuilder = IconBuilder()
			val component: IconCompat = IconCompat(1)
			component.b = icon
			iconBuilder.icon = component
			loadedCallback = callback
			loadedCallback.onIconLoaded(iconBuilder)
		}
		// A null bitmap skips the callback and returns null; otherwise the notified callback is
		// returned.
		return loadedCallback
	}
}
