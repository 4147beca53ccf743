/*
 * Keeps two maps, one keyed by rid and one by subid. send and get fill them, and the socket
 * listener drains them, routing each message on the main thread. connect must run before send,
 * since a send with no socket goes nowhere. After a drop, both maps are emptied and callers hear
 * of it through onDisconnected, then through onReconnected once a new socket opens.
 */
package com.renbevia.proxy

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renbevia.proxy.model.swarm.SwarmResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// One WebSocket to the swarm: rids, subids and pushes; answers reach the main thread in order, and a dropped connection reopens after a second.
class SwarmClient(private val url: String) {
    private val gson = Gson()
    private val http = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Request ids start at 1 and only grow. AtomicInteger keeps them unique across threads.
     */
    private val rid = AtomicInteger()
    /**
     * Each answer callback is removed when its rid arrives, so it runs at most once.
     */
    private val requests = ConcurrentHashMap<String, (JsonObject) -> Unit>()
    /**
     * Push handlers keyed by subid, kept until unsubscribe or a drop removes them.
     */
    private val subscriptions = ConcurrentHashMap<String, (JsonElement?) -> Unit>()
    private var socket: WebSocket? = null
    private var wasConnected = false
    private var closed = false

    /**
     * A copy-on-write list, so a listener can be added or removed while a notification loop runs.
     */
    val unsubscribeListeners = CopyOnWriteArrayList<(String) -> Unit>()
    var onReconnected: (() -> Unit)? = null
    var onDisconnected: (() -> Unit)? = null

    fun connect() {
        closed = false
        socket = http.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /**
     * Setting closed first makes the resulting onClosed skip reconnecting. Clearing wasConnected
     * makes the next connect count as a first open.
     */
    fun close() {
        closed = true
        wasConnected = false
        socket?.close(1000, null)
    }

    fun send(command: String, params: JsonObject, onAnswer: (JsonObject) -> Unit) {
        val id = rid.incrementAndGet().toString()
        // The callback is stored before sending, so the answer always finds it.
        requests[id] = onAnswer
        val request = JsonObject().apply {
            addProperty("command", command)
            addProperty("rid", id)
            add("params", params)
        }
        socket?.send(request.toString())
    }

    /**
     * The first answer carries the current data with isSubidEvent false. If that answer names a
     * subid, later pushes for it reuse onData with true. For example, an answer with subid "7" is
     * followed by pushes for "7".
     */
    fun <T> get(params: JsonObject, type: Type, onData: (SwarmResponse<T>) -> Unit) {
        send("get", params) { answer ->
            val subid = answer.get("subid")?.asString
            onData(SwarmResponse(gson.fromJson<T>(answer.get("data"), type), subid, false))
            if (subid != null) {
                subscriptions[subid] = { data -> onData(SwarmResponse(gson.fromJson<T>(data, type), subid, true)) }
            }
        }
    }

    fun unsubscribe(subid: String) {
        // The handler is removed before the request goes out, so pushes that arrive in the
        // meantime are dropped rather than delivered.
        subscriptions.remove(subid)
        send("unsubscribe", JsonObject().apply { addProperty("subid", subid) }) {
            // Listeners hear of the removal only once the server answers.
            unsubscribeListeners.forEach { listener -> listener(subid) }
        }
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The first open is not a reconnect; only later opens notify.
            if (wasConnected) main.post { onReconnected?.invoke() }
            wasConnected = true
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Messages are parsed on the socket thread. main.post keeps their arrival order,
            // because the handler runs posts in sequence.
            val message = JsonParser.parseString(text).asJsonObject
            val subid = message.get("subid")?.asString
            main.post {
                // A rid marks an answer and takes precedence over a subid. A missing data field
                // yields an empty object.
                if (message.has("rid")) {
                    requests.remove(message.get("rid").asString)?.invoke(
                        message.getAsJsonObject("data") ?: JsonObject()
                    )
                } else if (subid != null) {
                    subscriptions[subid]?.invoke(message.get("data"))
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answering the server's close completes the handshake, so onClosed follows.
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)
    }

    private fun dropped(webSocket: WebSocket) {
        // A socket that was replaced by a reconnect can still report events. The identity check
        // stops it from tearing down the new socket.
        if (closed || webSocket !== socket) return
        // Server-side subscriptions end with the connection, so their callbacks are dropped and
        // callers resubscribe on onReconnected.
        requests.clear()
        subscriptions.clear()
        main.post { onDisconnected?.invoke() }
        // closed is checked again after the second, in case close() ran in the meantime.
        main.postDelayed({ if (!closed) connect() }, 1000L)
    }
}
