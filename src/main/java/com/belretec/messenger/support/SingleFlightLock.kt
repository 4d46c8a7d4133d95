package com.belretec.messenger.support

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleFlightLock(
    private val singleRunner: ComponentWrapper,
    private val reentrant: Boolean
) {
    private var holdCount = 0
    private val mutex =
        Mutex()

    private var owner: Job? = null

    suspend fun unlock(job: Job) {
        mutex.withLock {
            // A replaced job leaves the newer owner in place.
            if (job === this.owner) {
                this.owner = null
            }
        }
    }

    /**
     * Refuses when an active owner holds a higher depth (or the same depth without [reentrant]);
     * otherwise cancels and joins the previous owner and takes its place.
     */
    suspend fun tryLock(depth: Int, job: Job): Boolean {
        mutex.withLock {
            // E.g. owner at depth 2: depth 1 is refused, depth 2 only if reentrant, depth 3 takes
            // over.
            if (owner?.isActive == true
                && holdCount >= depth && (holdCount != depth || !reentrant)
            ) {
                return false
            }

            // The old owner is cancelled and joined while the mutex is held, so no other tryLock
            // or unlock runs meanwhile.
            owner?.apply {
                cancel(ReleaseHandler(singleRunner))
                join()
            }

            owner = job
            holdCount = depth

            return true
        }
    }
}
