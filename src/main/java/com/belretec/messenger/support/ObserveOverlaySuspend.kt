package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [OverlayObserver.observe] with the launching scope and the given target.
 */
internal fun observeOverlaySuspend(observer: OverlayObserver, target: OverlayTarget): suspend CoroutineScope.() -> Unit = {
    observer.observe(this, target)
}
