package com.belretec.messenger.support

/**
 * A handler node that is either the job's whole state or one entry in the job's list.
 */
abstract class JobListNode : LockFreeNode() , Disposable2 , EmptyStateBase , CancellationHandler
{
    // Never holds a child list and always reports active.
    final override val childList: ConstantSource? get() = null

    lateinit var job: CoroutineSource

    abstract fun onCancelled(cause: Throwable?)

    final override val isActive: Boolean get() = true

    open val parent: JobHandle get() = job

    // Re-reads the job state until this node is detached or turns out to be in neither place.
    final override fun dispose()
    {
        val owner = job

        while (true)
        {
            val state = owner.currentState()

            if (state !is JobListNode)
            {
                // the node sits in the job's list: unlink it while the list is there
                if (state is com.belretec.messenger.support.EmptyStateBase && state.childList != null) {

                    while (true)
                    {
                        val next = getNext()

                        // already removed
                        if (next is RemovedNode)
                            return

                        // A self-link means this node sits in no list.
                        if (next === this)
                            return

                        val node = next as LockFreeNode

                        // The RemovedNode wrapper is cached on the successor so retries reuse one
                        // object; lazySet suffices because a racing thread builds its own.
                        var removed = LockFreeNode.removedRefUpdater.get(node)

                        if (removed == null) {

                            removed = RemovedNode(node)

                            LockFreeNode.removedRefUpdater.lazySet(node , removed)
                        }

                        // try to swing the next pointer and retry while it is unchanged
                        do {

                            // Swinging this node's next to the wrapper marks it removed;
                            // finishRemove then runs on the successor.
                            if (LockFreeNode.nextUpdater.compareAndSet(this , next , removed)) {

                                node.finishRemove()

                                return
                            }
                        } while (LockFreeNode.nextUpdater.get(this) === next)
                    }
                }

                // otherwise -- do nothing (it was completed or being cancelled)
                return
            }

            // another node is the job's state: nothing to remove
            if (state !== this)
                break

            // this node is the job's state: replace it with the empty state, restart if the state changed
            do {

                // If another thread changed the state, the outer loop reads it again.
                if (com.belretec.messenger.support.CoroutineSource.stateUpdater.compareAndSet(
                        owner ,
                        state ,
                        com.belretec.messenger.support.JobStates.emptyState
                    ))
                    return
            } while (com.belretec.messenger.support.CoroutineSource.stateUpdater.get(owner) === state)
        }
    }

    final override fun toString(): String =
        "${javaClass.simpleName}@${com.belretec.messenger.support.DebugUtils.hex(this)}[job@${com.belretec.messenger.support.DebugUtils.hex(
            job
        )}]"
}
