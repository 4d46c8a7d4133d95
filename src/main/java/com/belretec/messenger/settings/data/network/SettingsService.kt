/*
 * Declares the Retrofit suspend call that fetches messenger settings, with the token sent as the
 * messengerToken query parameter.
 */
package com.belretec.messenger.settings.data.network

import retrofit2.http.GET
import retrofit2.http.Query
import com.belretec.messenger.settings.data.entity.SettingsDto

internal interface SettingsService {
    @GET("/v1/messenger/settings")
    suspend fun getMessengerSettings(
        @Query("messengerToken") messengerToken: String
    ): SettingsDto
}
