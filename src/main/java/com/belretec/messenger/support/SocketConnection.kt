package com.belretec.messenger.support

import com.belretec.messenger.network.entity.event.WsEventDto
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The chat's websocket client (missing from the first commit; written from its callers).
 * MultiActionLambda opens it (case 5: cancel the held socket, then open one at
 * "wss://messenger-edge-ws.example/?sessionToken=" + token with this connection as the listener)
 * and drops it (its default case: only when the closing socket is the one held). ServiceDefinition
 * case 22 builds it as `SyncHolder(OkHttpClient, Moshi, scope)`, and CloseSocketContinuation closes
 * it while holding its monitor. Frames are the WsEventDto events, read and written through the
 * chat's Moshi; the events read are handed on, in order, through [events], and the loss of the held
 * socket through [drops] (SocketComponent reconnects on it).
 */
class SocketConnection(
    @JvmField val client: OkHttpClient,
    moshi: Moshi,
    @JvmField val scope: CoroutineScope
) : WebSocketListener() {

    @JvmField
    var webSocket: WebSocket? = null

    private val adapter = moshi.adapter(WsEventDto::class.java)

    /** The events the server sent, in the order they came. */
    val events = Channel<WsEventDto>(Channel.UNLIMITED)

    /** One signal each time the held socket is lost (closed or failed without [close]). */
    val drops = Channel<Unit>(Channel.UNLIMITED)

    /** Replaces any open socket with a new connection for the session token (MultiActionLambda case 5). */
    @Synchronized
    fun open(sessionToken: String) {
        webSocket?.cancel()
        webSocket = null
        val request = Request.Builder()
            .url(RetrofitBuilder.localUrl("wss://messenger-edge-ws.example/?sessionToken=$sessionToken")).build()
        webSocket = client.newWebSocket(request, this)
    }

    /** Sends one event; false when no socket is open or the socket no longer takes frames. */
    fun send(event: WsEventDto): Boolean = webSocket?.send(adapter.toJson(event)) ?: false

    @Synchronized
    fun close() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        adapter.fromJson(text)?.let { events.trySend(it) }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)

    /** Drops the socket unless a different connection has already replaced it (MultiActionLambda's default case). */
    @Synchronized
    private fun dropped(socket: WebSocket) {
        if (webSocket === socket) drops.trySend(Unit)
        if (webSocket == null || webSocket === socket) webSocket = null
    }
}
