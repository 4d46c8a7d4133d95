/*
 * Checks RetrofitBuilder.localUrl, and the base URL of a built Retrofit, against two system
 * properties that redirect the app's and the chat's hosts. Without the properties, a URL comes
 * back unchanged. With them, the scheme, host and port are replaced while the path and query stay.
 */
package com.belretec.messenger.support

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The base-URL settings: absent, the code's URL; given, its scheme/host/port with the URL's path. */
class RetrofitBuilderTest {

    /**
     * Both properties are cleared after each test so a value set in one test can't leak into the
     * next in the same JVM.
     */
    @After
    fun clear() {
        System.clearProperty("norrifen.api.url")
        System.clearProperty("norrifen.chat.url")
    }

    @Test
    fun urlsStayWithoutTheSetting() {
        assertEquals("https://app.example/web/api/", RetrofitBuilder.localUrl("https://app.example/web/api/"))
    }

    @Test
    fun appAndChatHostsFollowTheirOwnSetting() {
        System.setProperty("norrifen.api.url", "http://127.0.0.1:8089")
        System.setProperty("norrifen.chat.url", "http://127.0.0.1:8090")
        assertEquals("http://127.0.0.1:8089/web/", RetrofitBuilder.localUrl("https://api.babynames.example/web/"))
        assertEquals("http://127.0.0.1:8089/", RetrofitBuilder.localUrl("https://api.pay1.de/"))
        assertEquals("http://127.0.0.1:8090/", RetrofitBuilder.localUrl("https://chat-edge.example"))
        // A secure WebSocket URL takes the chat setting's host and port and becomes ws, keeping
        // its path and query.
        assertEquals("ws://127.0.0.1:8090/?sessionToken=", RetrofitBuilder.localUrl("wss://messenger-edge-ws.example/?sessionToken="))
        // A built Retrofit shows the same mapping in its base URL.
        assertEquals("http://127.0.0.1:8089/web/api/", RetrofitBuilder().baseUrl("https://app.example/web/api/").build().baseUrl().toString())
    }
}
