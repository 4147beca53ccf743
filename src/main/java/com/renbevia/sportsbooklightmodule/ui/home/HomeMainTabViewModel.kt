/*
 * Requests home tab data from the swarm server and publishes each reply in its own LiveData. Every
 * request goes through one helper that sets subscribe to true and then adds the given parameters,
 * leaving out any whose value is null. Because those parameters are added afterward, a caller's
 * own subscribe value overrides the default, as the live matches request does.
 * clearHomePageLiveMatches empties only the live matches field, so its observers see null until
 * the next reply.
 */
package com.renbevia.sportsbooklightmodule.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renbevia.proxy.SwarmClient
import com.renbevia.proxy.model.swarm.GameCountData
import com.renbevia.proxy.model.swarm.MarketCountsData
import com.renbevia.proxy.model.swarm.SportTypesData
import com.renbevia.proxy.model.swarm.SwarmResponse

class HomeMainTabViewModel(private val swarm: SwarmClient) : ViewModel() {
    private val gson = Gson()

    val popularGamesLiveData = MutableLiveData<SwarmResponse<SportTypesData>?>()
    val homePageLiveSportTypesLiveData = MutableLiveData<SwarmResponse<SportTypesData>?>()
    val homePageLiveMatchesLiveData = MutableLiveData<SwarmResponse<SportTypesData>?>()
    val homeMarketCountsLiveData = MutableLiveData<SwarmResponse<MarketCountsData>?>()
    val homePageLiveMatchesCountLiveData = MutableLiveData<SwarmResponse<GameCountData>?>()
    val homePagePrematchMatchesCountLiveData = MutableLiveData<SwarmResponse<GameCountData>?>()

    /**
     * Holds a game id, start time and subscribe flag for a notification; it is only stored here.
     */
    var notificationGameTriple: Triple<Long?, Long?, Boolean>? = null

    fun getPopularGames() = subscribe(popularGamesLiveData, "what" to "games", "popular" to true)

    fun getHomePageLiveSportTypes(count: Long? = null) =
        subscribe(homePageLiveSportTypesLiveData, "what" to "sport_types", "live" to true, "count" to count)

    fun getHomePageLiveMatches(sportId: Long, marketKind: String?, limit: Long, withVideo: Boolean, isSubscribe: Boolean) =
        subscribe(
            homePageLiveMatchesLiveData, "what" to "games", "live" to true, "sport" to sportId,
            "market_kind" to marketKind, "limit" to limit, "with_video" to withVideo, "subscribe" to isSubscribe
        )

    fun getMarketCounts(sportId: Long?, gameIds: List<Long>?) =
        subscribe(homeMarketCountsLiveData, "what" to "market_counts", "sport" to sportId, "game_ids" to gameIds)

    fun getHomePageLiveMatchesCount() = subscribe(homePageLiveMatchesCountLiveData, "what" to "game_count", "live" to true)

    fun getHomePagePrematchMatchesCount() =
        subscribe(homePagePrematchMatchesCountLiveData, "what" to "game_count", "live" to false)

    fun clearHomePageLiveMatches() {
        homePageLiveMatchesLiveData.value = null
    }

    /**
     * Values go through Gson, so lists become JSON arrays and numbers and booleans become
     * primitives. For example, getMarketCounts(null, listOf(5, 7)) sends what "market_counts",
     * subscribe true and game_ids [5, 7], with no sport key.
     */
    private inline fun <reified T> subscribe(target: MutableLiveData<SwarmResponse<T>?>, vararg params: Pair<String, Any?>) {
        val request = JsonObject().apply { addProperty("subscribe", true) }
        params.forEach { (key, value) -> if (value != null) request.add(key, gson.toJsonTree(value)) }
        // T is passed as the class for reading the reply's data; each reply replaces the target
        // value.
        swarm.get<T>(request, T::class.java) { target.value = it }
    }
}
