/*
 * Polls download statuses, then clears the sharer's active job.
 */
package com.belretec.messenger.support

suspend fun MultiRoleAdapter.resetState(state: FileSharer) {
    this@resetState.pollDownloadStatuses()
    state.activeJob = null
}
