/*
 * Gson shapes for swarm data, plus the wrapper that SwarmClient.get delivers. JSON objects keyed
 * by id become maps keyed by Long, and most fields are nullable.
 */
package com.renbevia.proxy.model.swarm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSubidEvent is false for the first answer and true for later pushes on the same subid.
 */
data class SwarmResponse<T>(val data: T?, val subid: String?, val isSubidEvent: Boolean)

/**
 * Sports are held in a map by id, each holding its games by id; a single game entry may be null.
 */
data class SportTypesData(@SerializedName("sport") val sportTypes: Map<Long, SportType>?)

data class SportType(
    val id: Long,
    val name: String?,
    @SerializedName("game") val games: Map<Long, Game?>?
)

data class Game(
    val id: Long,
    @SerializedName("sport_id") val sportId: Long?,
    val team1: String?,
    val team2: String?,
    @SerializedName("start_ts") val startTs: Long?,
    @SerializedName("is_blocked") val isBlocked: Boolean?,
    @SerializedName("market") val markets: List<Market>?,
    var selectionsCount: Int?
)

data class Market(val kind: String?, @SerializedName("event") val events: List<Event>?)

data class Event(val id: Long, val name: String?, val price: Double?)

data class MarketCountsData(@SerializedName("market_counts") val marketCounts: Map<Long, Int?>?)

data class GameCountData(@SerializedName("game_count") val gameCount: Long?)

data class MarketType(
    val name: String?,
    val kind: String?,
    @SerializedName("selection_count") val selectionCount: Int?
)

data class MarketFilterTypes(@SerializedName("market_types") val marketTypes: Map<Long, List<MarketType>>?)

/**
 * Serializable, so it can be placed in a Bundle or an Intent extra.
 */
data class OddChange(val gameId: Long, val eventId: Long, val oldPrice: Double?, val newPrice: Double?) : Serializable

data class UnfoldMarket(val selectedMarketTypeId: String?, val betsCategoryId: Long, val matchId: Long)
