package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall

import androidx.room.Room
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase

/**
 * stubs.AppBackend with a signed-in user and seeded articles, the app's content service on it (the
 * user's token in User-Auth, as the app's interceptor sends it) and the content-wall database.
 */
class ContentWallBackend(articles: String) : SignedInBackend(apiProperty = false) {
    val repository: NotificationRepository

    init {
        addUser("firstname" to "Anna")
        post("/_stub/content-wall/articles", articles)
        repository = NotificationRepository(retrofitAs(token("anna@example.org")).create(ContentService::class.java))
    }

    /** Opened here, before any query: closing it while a background query still opens it deadlocks Room. */
    fun openDatabase(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "norrifen_add_database").build()
        .also { it.openHelper.writableDatabase }

    fun contentWallRepository(database: AppDatabase = openDatabase()) = ContentWallRepository(repository, database)

    override fun awaitMain(done: () -> Boolean) = super.awaitMain(done).also { check(it) { "timed out" } }
}
