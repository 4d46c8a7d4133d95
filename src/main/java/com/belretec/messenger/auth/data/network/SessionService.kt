/*
 * Declares a Retrofit call that posts a session request body and suspends until the server returns
 * the session token response.
 */
package com.belretec.messenger.auth.data.network

import com.belretec.messenger.auth.data.entity.SessionTokenRequestDto
import com.belretec.messenger.auth.data.entity.SessionTokenResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SessionService {
    @POST("v1/messenger/session")
    suspend fun getSessionToken(
        @Body request: SessionTokenRequestDto
    ): SessionTokenResponseDto
}
