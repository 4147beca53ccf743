package com.renbevia.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the sportsbook's servers, on this machine's loopback: the swarm (JSON over a
 * WebSocket at /swarm) and the CMS (JSON over HTTP under /cms/). It answers from a JSON data file
 * (stubs/sample.json shows its shape) and, when the file changes, pushes the new answers to the
 * open subscriptions.
 */
class StubServer(private val file: File) : Dispatcher() {
    private val server = MockWebServer()
    private val watcher = Executors.newSingleThreadScheduledExecutor()
    private val subscriptions = ConcurrentHashMap<String, Pair<WebSocket, JsonObject>>()
    private val subids = AtomicInteger()
    private var modified = file.lastModified()
    @Volatile private var data = read()

    fun start(port: Int) {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), port)
        watcher.scheduleWithFixedDelay(::push, 200, 200, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        watcher.shutdownNow()
        server.shutdown()
    }

    private fun read() = JsonParser.parseString(file.readText()).asJsonObject

    private fun push() {
        if (file.lastModified() == modified) return
        modified = file.lastModified()
        data = read()
        subscriptions.forEach { (subid, subscription) ->
            subscription.first.send(message("subid" to subid, "data" to answer(subscription.second)).toString())
        }
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val body = when (url.encodedPath) {
            "/swarm" -> return MockResponse().withWebSocketUpgrade(swarm)
            "/cms/config" -> data["config"]
            "/cms/casino_games" -> message("games" to data[url.queryParameter("category") + "_games"])
            "/cms/banners" -> data["banners"]
            else -> null
        } ?: return MockResponse().setResponseCode(404)
        return MockResponse().setBody(body.toString())
    }

    private val swarm = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val request = JsonParser.parseString(text).asJsonObject
            val params = request.getAsJsonObject("params")
            var result: JsonObject? = null
            when (request["command"].asString) {
                "get" -> {
                    result = message("data" to answer(params))
                    if (params["subscribe"]?.asBoolean == true) {
                        val subid = subids.incrementAndGet().toString()
                        subscriptions[subid] = webSocket to params
                        result.addProperty("subid", subid)
                    }
                }
                "unsubscribe" -> subscriptions.remove(params["subid"].asString)
            }
            webSocket.send(message("rid" to request["rid"], "data" to result).toString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            subscriptions.values.removeIf { it.first == webSocket }
            webSocket.close(code, null)
        }
    }

    /** The answer to a swarm "get": what it asks for, of the games that match its filters. */
    private fun answer(params: JsonObject): JsonObject {
        val live = params["live"]?.asBoolean
        val sport = params["sport"]?.asLong
        val ids = params["game_ids"]?.asJsonArray?.map { it.asLong }
        val kind = params["market_kind"]?.asString
        val games = data.getAsJsonArray("games").map { it.asJsonObject }.filter { game ->
            (live == null || game["live"].asBoolean == live) && (sport == null || game["sport_id"].asLong == sport) &&
                (ids == null || game["id"].asLong in ids) && (params["popular"] == null || game["popular"].asBoolean)
        }
        val sports = data.getAsJsonArray("sports").map { it.asJsonObject }
        return when (params["what"].asString) {
            "sport_types" -> message("sport" to JsonObject().apply {
                sports.filter { s -> games.any { it["sport_id"] == s["id"] } }.take(params["count"]?.asInt ?: Int.MAX_VALUE)
                    .forEach { add(it["id"].asString, it) }
            })
            "games" -> message("sport" to JsonObject().apply {
                games.take(params["limit"]?.asInt ?: Int.MAX_VALUE).forEach { game ->
                    val shown = game.deepCopy()
                    if (kind != null) shown.add("market", JsonArray().apply {
                        game.getAsJsonArray("market").filter { it.asJsonObject["kind"].asString == kind }.forEach(::add)
                    })
                    val sportId = game["sport_id"].asString
                    val entry = getAsJsonObject(sportId) ?: sports.first { it["id"].asString == sportId }.deepCopy().also {
                        it.add("game", JsonObject())
                        add(sportId, it)
                    }
                    entry.getAsJsonObject("game").add(game["id"].asString, shown)
                }
            })
            "market_counts" -> message("market_counts" to JsonObject().apply {
                games.forEach { add(it["id"].asString, it["markets_count"]) }
            })
            "game_count" -> message("game_count" to com.google.gson.JsonPrimitive(games.size))
            "market_types" -> message("market_types" to data["market_types"])
            else -> JsonObject()
        }
    }

    private fun message(vararg members: Pair<String, Any?>) = JsonObject().apply {
        members.forEach { (key, value) -> if (value is JsonElement) add(key, value) else if (value != null) addProperty(key, value.toString()) }
    }
}
