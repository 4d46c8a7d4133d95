/*
 * Starts paging collection for a wD0 owner in an r41 scope. After a one-time guard it launches
 * three concurrent coroutines, two of them sharing a channel, and calls owner.f(). It then may
 * start wD0.d, depending on the refresh state read under a lock.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.r41
import com.belretec.messenger.support.tl0
import com.belretec.messenger.support.wD0
import com.belretec.messenger.support.yl0
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class PagingCollectCoroutine(
    private val owner: wD0
) {
    suspend operator fun invoke(coroutineScope: r41) {
        // compareAndSet succeeds only while the flag is false and sets it to true; otherwise the
        // call throws before launching anything.
        if (!owner.g.compareAndSet(false, true)) {
            throw IllegalStateException("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
        }

        coroutineScope.launch {
            SnapshotScopeCoroutine(owner, coroutineScope).invoke()
        }

        val uiReceiver = Channel<Unit>(0)
        coroutineScope.launch {
            SourceCollectCoroutine(uiReceiver, owner).invoke()
        }

        coroutineScope.launch {
            FlowCollectingCoroutine(uiReceiver, owner).invoke()
        }

        owner.f()

        val stateHolder = owner.i
        val mediatorRefreshState = stateHolder.a.withLock { stateHolder.b.l.k(yl0.REFRESH) }
        if (mediatorRefreshState !is tl0) {
            wD0.d(owner, coroutineScope)
        }
    }
}
