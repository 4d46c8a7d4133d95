package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService

/** stubs.AppBackend with the names game seeded, and a signed-in ContentService per user. */
class NamesBackend(syncRx: Boolean = false) : SignedInBackend(apiProperty = false, syncRx = syncRx) {

    fun addUser(email: String, firstname: String) = addUser("firstname" to firstname, email = email)

    fun connectionKey(email: String): String = login(email).get("connection_key").asString

    fun repository(email: String) = NotificationRepository(syncRetrofit(token(email)).create(ContentService::class.java))
}
