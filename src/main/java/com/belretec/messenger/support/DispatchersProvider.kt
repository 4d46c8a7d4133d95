package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The chat's coroutine dispatchers (missing from the first commit; written from its callers:
 * SocketSessionStarter and ChatConversationManager take `io`, SettingsRepository
 * `defaultDispatcher`, the screens `main`). Tests pass their own.
 */
class DispatchersProvider(
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main,
)
