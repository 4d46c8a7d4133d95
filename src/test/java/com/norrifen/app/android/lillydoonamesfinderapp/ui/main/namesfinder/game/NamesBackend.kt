/*
 * Extends `SignedInBackend` with `apiProperty` off and passes `syncRx` through. It adds helpers
 * for the names tests: registering a user by email and first name, and reading the user's
 * connection key from the login answer. It also builds a `NotificationRepository` signed in as a
 * given user. `appRepository` builds its client the way the app does, storing the token in
 * `PreferenceStore` and adding `AuthHeaderInterceptor`.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.AuthHeaderInterceptor
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService

/** stubs.AppBackend with the names game seeded, and a signed-in ContentService per user. */
class NamesBackend(syncRx: Boolean = false) : SignedInBackend(apiProperty = false, syncRx = syncRx) {

    /**
     * Forwards to the parent's `addUser`, with the first name as an extra `firstname` field.
     */
    fun addUser(email: String, firstname: String) = addUser("firstname" to firstname, email = email)

    /**
     * Gson's `get` gives null for a missing key, so a login answer without `connection_key` throws
     * here.
     */
    fun connectionKey(email: String): String = login(email).get("connection_key").asString

    /**
     * Each call builds a new client from `syncRetrofit` with the user's token.
     */
    fun repository(email: String) = NotificationRepository(syncRetrofit(token(email)).create(ContentService::class.java))

    /** The app's own repository for [email] signed in: its client (ServiceFactory's, with AuthHeaderInterceptor, calls run at once) sends and keeps the stored token. */
    fun appRepository(email: String): NotificationRepository {
        // The token goes into the store under `user_access_token` before the client is built.
        PreferenceStore.putPref(token(email), "user_access_token")
        val retrofit = RetrofitBuilder().also { builder ->
            builder.baseUrl(api.toString())
            // The synchronous adapter runs each call on the thread that subscribes.
            builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            // The Gson converter is added straight to the builder's `converterFactories` list,
            // using the Gson that `newBuilderWithEntry` makes from this builder.
            builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
            builder.client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context, "")).build())
        }.build()
        return NotificationRepository(retrofit.create(ContentService::class.java))
    }
}
