package com.norrifen.app.android.lillydoonamesfinderapp.activities.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubs.AppBackend

/**
 * stubs.AppBackend on a random port, with the app's clients pointed at it and one user stored. One
 * for all the start tests, left running. The app's process-wide repositories (SignedInBackend's
 * singletons) keep the address they were made with: they are emptied before and after each test, so
 * that the graph makes them here.
 */
object StartBackend {
    private val backend = AppBackend()
    val api: HttpUrl = backend.start(0).toHttpUrl()

    init {
        post("/_stub/users", """{"email":"anna@example.org","password":"secret1","firstname":"Anna"}""")
    }

    /** Points the app's clients here (other tests clear the setting); call before each test. */
    fun pointTheAppHere() {
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        SignedInBackend.clearSingletons()
    }

    /** Leaves the app's clients at their own URLs again, so that later tests' servers are used. */
    fun clearTheSetting() {
        SignedInBackend.awaitBackgroundIdle()
        SignedInBackend.clearSingletons()
        System.clearProperty("norrifen.api.url")
    }

    fun post(path: String, json: String) {
        OkHttpClient().newCall(
            Request.Builder().url(api.resolve(path)!!).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    /** Logs the user in at the server and keeps its token as the app does: a signed-in user. */
    fun signIn() {
        val body = OkHttpClient().newCall(
            Request.Builder().url(api.resolve("user/login")!!)
                .header("Authorization", Credentials.basic("anna@example.org", "secret1"))
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().use { it.body!!.string() }
        PreferenceStore.putPref(JSONObject(body).getJSONObject("data").getString("access_token"), "user_access_token")
    }
}

/** Runs the main looper until the activity has started another one (or 10 s have passed). */
fun Activity.awaitNextStarted(): Intent? {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(this).peekNextStartedActivity()?.let { return it }
        Thread.sleep(10)
    }
    return null
}
