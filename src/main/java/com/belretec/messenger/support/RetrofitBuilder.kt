package com.belretec.messenger.support

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The project's name for a Retrofit builder (written for the callers: Retrofit.Builder is final and
 * its converter list is not a field). build() hands everything on to the real Retrofit.Builder.
 *
 * Base-URL setting: the system property `norrifen.api.url` (for example http://127.0.0.1:8089)
 * points every app client (api, web, payment) at that scheme/host/port, keeping each URL's path;
 * `norrifen.chat.url` does the same for the chat's hosts. Without them the URLs stay as written.
 * Absolute URLs a service names itself (FrontPageService's bulletin boards, any `@Url`) follow the
 * same settings when their host is a placeholder (`.example`).
 */
class RetrofitBuilder {

    @JvmField
    val converterFactories = ArrayList<Converter.Factory>()

    @JvmField
    var client: OkHttpClient? = null

    private var baseUrl: String? = null
    private val callAdapterFactories = ArrayList<CallAdapter.Factory>()

    fun baseUrl(url: String): RetrofitBuilder = apply { baseUrl = url }

    fun client(client: OkHttpClient): RetrofitBuilder = apply { this.client = client }

    /** ServiceFactory's names for [baseUrl] and [client]. */
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    fun addCallAdapterFactory(factory: CallAdapter.Factory): RetrofitBuilder = apply { callAdapterFactories.add(factory) }

    fun build(): Retrofit {
        val builder = Retrofit.Builder().baseUrl(localUrl(checkNotNull(baseUrl) { "Base URL required." }))
        builder.client((client ?: OkHttpClient()).newBuilder().addInterceptor(placeholderHosts).build())
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        converterFactories.forEach { builder.addConverterFactory(it) }
        return builder.build()
    }

    companion object {
        /** The chat's hosts (REST, websocket, bulletin boards); every other host is the app's. */
        private val CHAT_HOSTS = setOf("chat-edge.example", "messenger-edge-ws.example", "bulletins.example")

        private val placeholderHosts = Interceptor { chain ->
            val request = chain.request()
            if (!request.url.host.endsWith(".example")) chain.proceed(request)
            else chain.proceed(request.newBuilder().url(localUrl(request.url.toString())).build())
        }

        /** [url] with the scheme, host and port of the matching setting, when that setting is given. */
        @JvmStatic
        fun localUrl(url: String): String {
            val parsed = url.replaceFirst("wss://", "https://").replaceFirst("ws://", "http://").toHttpUrl()
            val setting = System.getProperty(if (parsed.host in CHAT_HOSTS) "norrifen.chat.url" else "norrifen.api.url")
            if (setting.isNullOrBlank()) return url
            val target = setting.toHttpUrl()
            val local = parsed.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
            return if (url.startsWith("ws")) local.replaceFirst("http", "ws") else local
        }
    }
}
