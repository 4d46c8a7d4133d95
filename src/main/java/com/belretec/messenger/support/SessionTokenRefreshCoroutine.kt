/*
 * Requests a new session token with the API key and the stored token, saves it and returns it, or
 * logs any failure and returns null.
 */
package com.belretec.messenger.support

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun refreshSessionToken(sessionConfig: SocketSessionStarter): String? {
    with(sessionConfig.repository) {
        try {
            val previousToken = getSessionToken()
            val newToken = requestSessionToken(sessionConfig.apiKey, previousToken)
            if (newToken != previousToken) {
                onSessionTokenChanged()
            }
            // commit writes synchronously, so the token is stored before it is returned.
            preferences.sharedPreferences().edit()
            .putString("session_token", newToken)
            .commit()
            Logger2.info("Session token was successfully refreshed")
            return newToken
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("Failed to refresh session token", 2, e)
        }
        return null
    }
}
