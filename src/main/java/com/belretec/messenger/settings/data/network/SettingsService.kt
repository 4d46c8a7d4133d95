package com.belretec.messenger.settings.data.network

import retrofit2.http.GET as bX
import retrofit2.http.Query as rN0
import com.belretec.messenger.settings.data.entity.SettingsDto

/**
 * This is suspending, so callers need a coroutine. The token, named messengerToken, is its only
 * parameter.
 */
internal interface SettingsService {
    @bX("/v1/messenger/settings")
    suspend fun getMessengerSettings(
        @rN0("messengerToken") messengerToken: String
    ): SettingsDto
}
