/*
 * Runs refreshSessionToken on the IO dispatcher and returns its result.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.withContext

internal suspend fun SocketSessionStarter.awaitRepositoryFetch(
): Any? =
    withContext(dispatchers.io) {
        refreshSessionToken()
    }
