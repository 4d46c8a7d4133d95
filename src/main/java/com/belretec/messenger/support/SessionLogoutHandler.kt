/*
 * Reacts to verification updates. A verified user is saved. An expired session closes the socket
 * on a background dispatcher, removes the stored session token and clears the user. Unless
 * skipRestart is set, the starter is then started again.
 */
package com.belretec.messenger.support

import androidx.core.content.edit
import kotlinx.coroutines.withContext

class SessionLogoutHandler(
    val starter: SocketSessionStarter,
    val skipRestart: Boolean,
) : Transformer {

    suspend fun handle(state: ConnectionState?) {
        val update = state as? VerificationUpdate
        val verificationState = update?.verificationState
        val client = starter.client
        // A state that is not a VerificationUpdate yields a null state here and returns through
        // else, as does any state other than VERIFIED or EXPIRED.
        when (verificationState) {
            VerificationState.VERIFIED -> {
                val user = client.currentUser
                if (user is VerifiedUser) {
                    starter.repository.storeUser(user)
                }
                return
            }
            VerificationState.EXPIRED -> {
                // The close runs on the client's background dispatcher and finishes before the
                // token and the user are cleared.
                withContext(client.dispatchers.background) {
                    SocketCloseLambda(client)()
                }
            }
            else -> return
        }
        starter.repository.preferences.sharedPreferences().edit {
            remove("session_token")
        }
        starter.repository.clearUser()
        // When skipRestart is set, logout ends after cleanup; otherwise starter.start is called
        // with true.
        if (skipRestart) return
        starter.start(true)
    }

    override suspend fun transform(value: Any?) {
        // The cast throws if value is neither null nor a ConnectionState.
        handle(value as ConnectionState?)
    }
}
