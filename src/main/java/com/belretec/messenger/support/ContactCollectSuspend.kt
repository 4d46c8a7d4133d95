/*
 * Puts root in a new queue, then passes each listed child of root to collectNode along with that
 * queue.
 */
package com.belretec.messenger.support

suspend fun NodeSink.collectContacts(
    root: FileNode,
    files: ContactRepository,
    countOnly: Boolean
) {
    val pending = ArrayDeque<FileNode>()
    pending.addLast(root)

    files.list(root).forEach { child ->
        collectNode(files, pending, child, countOnly, false)
    }
}
