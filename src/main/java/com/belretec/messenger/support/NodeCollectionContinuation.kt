package com.belretec.messenger.support

import com.belretec.messenger.support.Ul0
import com.belretec.messenger.support.cb0
import com.belretec.messenger.support.qq
import com.belretec.messenger.support.v60

// Yields the child jobs found in the current state of the given job.
internal suspend fun SequenceScope<cb0>.collectNodes(
    coroutineSource: cb0
) {
    // A qq state yields its one child, v60 walks its list, and any other state yields nothing.
    return when (val state = coroutineSource.L()) {
        is qq -> yield(state.e)
        is v60 -> {
            val queue = state.e() ?: return
            var node = queue.g() as Ul0
            // The walk stops on returning to queue, and only qq nodes are yielded.
            while (node != queue) {
                if (node is qq) yield(node.e)
                node = node.h()
            }
        }
        else -> return
    }
}
