/*
 * Adds app version, authorization, language and locale headers to each outgoing request, plus a
 * bearer User-Auth header when a stored access token is present. After the call it reads the whole
 * response body. If the body is a JSON object with a data.access_token, the token is saved to
 * preferences. The response is then rebuilt with the same text as a fresh JSON body, because the
 * original body stream can only be read once.
 */
package com.belretec.messenger.support

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthHeaderInterceptor(
    private val context: Context,
    private val userAgent: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val currentLanguage: String = LocaleTags.resolveLanguageCode(Locale.getDefault())

        var language: String = currentLanguage
        // Any device language not in SupportedLanguages.codes is sent as "de".
        if (!SupportedLanguages.codes.contains(currentLanguage)) {
            language = "de"
        }

        var request: Request.Builder = original.newBuilder()
            .header("App-Version", "4.9.4")
            .header("Authorization", userAgent)
            .header("Language", language)
            .header("Locale", LocaleTags.getLocaleTag(context))

        // A null or empty token leaves the User-Auth header off.
        if(!TextUtils.isEmpty(getAccessToken()))
            request = request.header("User-Auth", "Bearer " + getAccessToken())

        val closingBrace = chain.proceed(request.build())
        // A response without a body throws here.
        var resValue: ResponseBody = closingBrace.body!!
        val json = resValue.string()

        try {
            Log.d(null, closingBrace.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mediaType = "application/json".toMediaTypeOrNull()

        // Text that is not a JSON object, such as an array or non-JSON text, gives null here, so
        // nothing is stored.
        val accessTokenParent = try {
            JsonParser.parseString(json) as? JsonObject
        } catch (ex: Throwable) {
            null
        }

        // A "data" object in the response carries the new user access token
        val dataObj = accessTokenParent?.get("data") as? JsonObject
        return if (dataObj != null) {
            val accessToken = dataObj["access_token"]
            // A JSON null token is skipped; putPref takes the value first and the key second.
            if (accessToken != null && !accessToken.isJsonNull)
                PreferenceStore.putPref(accessToken.asString, "user_access_token")
            closingBrace.newBuilder().body(json.toResponseBody(mediaType)).build()
        } else
            closingBrace.newBuilder().body(json.toResponseBody(mediaType)).build()
    }
}
