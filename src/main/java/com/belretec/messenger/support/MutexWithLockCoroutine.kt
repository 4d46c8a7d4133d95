/*
 * Runs the task under the given mutex, so only one invocation proceeds at a time; the lock is held
 * until LockedWorkBlock and every child it starts have finished.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexWithLockCoroutine(
    private val mutex: Mutex,
    private val task: LockedTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mutex.withLock {
            coroutineScope(LockedWorkBlock(task, null))
        }
    }
}
