/*
 * Suspends on the source's task fetch and returns whatever it yields.
 */
package com.belretec.messenger.support

private suspend fun TaskSource.fetchTask() = task.fetch()
