/*
 * Builds the Retrofit setup for the name-finder API and hands out AuthService proxies, using an
 * authenticated or a default HTTP client. The init block sets up several RetrofitBuilders, but
 * only the default and auth builders and their Retrofit objects are kept in fields.
 * createAuthService chooses a path by whether both credentials are non-empty. It then attaches an
 * OkHttp client to the matching builder and rebuilds that Retrofit. The two client-builder fields
 * stay null until the first call on their path, so they also mark whether that path's Retrofit
 * already has a client.
 */
package com.belretec.messenger.support

import android.content.Context
import android.text.TextUtils
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AuthService
import okhttp3.Credentials
import okhttp3.OkHttpClient
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.belretec.messenger.support.PreferenceStore as AppHelper

class ApiServiceProvider(context: Context) {

    /**
     * Kept so both header interceptors can be built later with the application context.
     */
    val appContext: Context = context
    /**
     * Null until the first call with credentials; once set, authRetrofit carries a client whose
     * interceptor holds the last stored token.
     */
    var authClientBuilder: OkHttpClient.Builder? = null
    /**
     * Set once, on the first call without credentials, and never replaced afterwards.
     */
    var defaultClientBuilder: OkHttpClient.Builder? = null
    val defaultRetrofitBuilder: RetrofitBuilder
    /**
     * First built in init with no client attached; reassigned when createAuthService attaches the
     * default client.
     */
    var defaultRetrofit: Retrofit
    val authRetrofitBuilder: RetrofitBuilder
    /**
     * Reassigned whenever the Basic token changes, because a built Retrofit keeps the client it
     * was built with.
     */
    var authRetrofit: Retrofit

    init {
        defaultRetrofitBuilder = RetrofitBuilder()
        defaultRetrofitBuilder.baseUrl("https://api.babynames.example/web/api/")
        defaultRetrofitBuilder.converterFactories.add(
            GsonConverterFactory.create(
                newBuilderWithEntry(defaultRetrofitBuilder)
            )
        )
        defaultRetrofit = defaultRetrofitBuilder.build()

        authRetrofitBuilder = RetrofitBuilder()
        authRetrofitBuilder.baseUrl("https://api.babynames.example/web/api/")
        authRetrofitBuilder.converterFactories.add(
            GsonConverterFactory.create(
                newBuilderWithEntry(authRetrofitBuilder)
            )
        )
        authRetrofit = authRetrofitBuilder.build()

        val apiRetrofitBuilder = RetrofitBuilder()
        apiRetrofitBuilder.baseUrl("https://api.babynames.example/web/api/")
        apiRetrofitBuilder.converterFactories.add(
            GsonConverterFactory.create(
                newBuilderWithEntry(apiRetrofitBuilder)
            )
        )
        // The result of this build is not kept.
        apiRetrofitBuilder.build()

        val payServiceRetrofitBuilder = RetrofitBuilder()
        payServiceRetrofitBuilder.baseUrl("https://api.pay1.de/")
        payServiceRetrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        payServiceRetrofitBuilder.converterFactories.add(ScalarsConverterFactory.create())
        payServiceRetrofitBuilder.converterFactories.add(
            GsonConverterFactory.create(
                Gson()
            )
        )

        val inAppPurchasesRetrofitBuilder = RetrofitBuilder()
        inAppPurchasesRetrofitBuilder.baseUrl("https://api.babynames.example/web/")
        inAppPurchasesRetrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        inAppPurchasesRetrofitBuilder.converterFactories.add(ScalarsConverterFactory.create())
        inAppPurchasesRetrofitBuilder.converterFactories.add(
            GsonConverterFactory.create(
                Gson()
            )
        )
        // The results of these builds are not kept.
        payServiceRetrofitBuilder.build()
        inAppPurchasesRetrofitBuilder.build()
    }

    /**
     * A null or empty name or password sends the call to the default client instead of the
     * authenticated one.
     */
    fun createAuthService(authName: String?, authPassword: String?): Any {
        if (!TextUtils.isEmpty(authName) && !TextUtils.isEmpty(authPassword)) {
            // Yields "Basic " followed by the Base64 of "name:password", encoded as UTF-8.
            val authToken = Credentials.basic(authName!!, authPassword!!, StandardCharsets.UTF_8)
            if (!TextUtils.isEmpty(authToken)) {
                // The auth client is reused only if one was already built in this provider and the
                // new token equals the stored one. Otherwise the token is saved and the client
                // rebuilt.
                if (authClientBuilder != null) {
                    // The stored value is cast to String, so a value of any other type makes this
                    // line throw.
                    val storedToken = AppHelper.getPref("", "auth_token") as String
                    if (authToken == storedToken) {
                        return authRetrofit.create(AuthService::class.java)
                    }
                }
                // The token is saved before the client is built, so the next call with the same
                // credentials matches it and reuses authRetrofit.
                AppHelper.putPref(authToken, "auth_token")
                authClientBuilder = OkHttpClient.Builder()
                // Auth timeouts are 10 s connect, 20 s read and 60 s write, while the default
                // client uses 60 s for all three.
                authClientBuilder!!.connectTimeout(10L, TimeUnit.SECONDS)
                authClientBuilder!!.readTimeout(20L, TimeUnit.SECONDS)
                authClientBuilder!!.writeTimeout(60L, TimeUnit.SECONDS)
                authClientBuilder!!.addInterceptor(AuthHeaderInterceptor(appContext, authToken))
                authRetrofitBuilder.client(authClientBuilder!!.build())
                authRetrofit = authRetrofitBuilder.build()
            }
            // Reached both after a rebuild and when the token is empty; in the empty case
            // authRetrofit is returned as it stands.
            return authRetrofit.create(AuthService::class.java)
        }
        // Because the builder is created only once, later calls without credentials reuse the same
        // client and Retrofit.
        if (defaultClientBuilder == null) {
            defaultClientBuilder = OkHttpClient.Builder()
            defaultClientBuilder!!.connectTimeout(60L, TimeUnit.SECONDS)
            defaultClientBuilder!!.readTimeout(60L, TimeUnit.SECONDS)
            defaultClientBuilder!!.writeTimeout(60L, TimeUnit.SECONDS)
            defaultClientBuilder!!.addInterceptor(LocaleHeaderInterceptor(appContext))
            defaultRetrofitBuilder.client(defaultClientBuilder!!.build())
            defaultRetrofit = defaultRetrofitBuilder.build()
        }
        return defaultRetrofit.create(AuthService::class.java)
    }
}
