/*
 * Holds the view models shared across an activity: one bridges SwarmClient connection events into
 * LiveData, others load market filter types, send notification requests, hold betslip picks and
 * mirror the favorites database. SwarmViewModel connects the client in its constructor and closes
 * it when cleared, so the connection lives as long as that view model. Game notification ids sit
 * in a companion set shared by every HomeViewModel and read directly by GameCardAdapter. Favorite
 * games are reloaded from the database after each insert or delete, while the second-level
 * favorite LiveData fields change only when their update methods are called.
 */
package com.renbevia.sportsbooklightmodule.ui.base.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.renbevia.proxy.SwarmClient
import com.renbevia.proxy.model.swarm.Event
import com.renbevia.proxy.model.swarm.MarketFilterTypes
import com.renbevia.sportsbooklightmodule.data.FavoriteCasinoGameEntity
import com.renbevia.sportsbooklightmodule.data.FavoriteMatchEntity
import com.renbevia.sportsbooklightmodule.data.FavoritesDatabase

class SwarmViewModel(private val swarm: SwarmClient) : ViewModel() {
    val unsubscribeLiveData = MutableLiveData<String>()
    val reconnectedLiveData = MutableLiveData<Int>()
    val disconnectedLiveData = MutableLiveData<Int>()

    /**
     * Kept in one field so the same function object added in init is the one removed in onCleared;
     * a new lambda there would not match.
     */
    private val onUnsubscribed: (String) -> Unit = { unsubscribeLiveData.value = it }

    init {
        swarm.unsubscribeListeners.add(onUnsubscribed)
        // Each event raises its counter by one, starting from 1, so observers get a new value on
        // every event.
        swarm.onReconnected = { reconnectedLiveData.value = (reconnectedLiveData.value ?: 0) + 1 }
        swarm.onDisconnected = { disconnectedLiveData.value = (disconnectedLiveData.value ?: 0) + 1 }
        // The listeners are set before connecting so events from the connection reach them.
        swarm.connect()
    }

    fun unsubscribe(subid: String) = swarm.unsubscribe(subid)

    /**
     * Removes the listener before closing, so the client no longer holds this view model's
     * LiveData.
     */
    override fun onCleared() {
        swarm.unsubscribeListeners.remove(onUnsubscribed)
        swarm.close()
    }
}

class HomeViewModel(private val swarm: SwarmClient) : ViewModel() {
    companion object {
        /**
         * In the companion, so the ids outlive any one view model and are shared by all instances;
         * GameCardAdapter reads it when binding the bell.
         */
        val notificationGameIds = mutableSetOf<Long>()
    }

    val marketFilterTypesLiveData = MutableLiveData<MarketFilterTypes?>()
    val notifyGameNotificationsLiveData = MutableLiveData<Unit>()

    init {
        // Asks for the market types once, at creation; the reply's data replaces the LiveData
        // value.
        swarm.get<MarketFilterTypes>(JsonObject().apply { addProperty("what", "market_types") }, MarketFilterTypes::class.java) {
            marketFilterTypesLiveData.value = it.data
        }
    }

    /**
     * Sets the current value again so observers run once more with the same market types.
     */
    fun notifyMarketFilterTypesLiveData() {
        marketFilterTypesLiveData.value = marketFilterTypesLiveData.value
    }

    /**
     * A null game id does nothing; otherwise the id is added or removed and observers are pinged
     * with Unit. Adding an id already present, or removing one that is absent, still notifies.
     */
    fun setGameNotifications(gameId: Long?, isSubscribe: Boolean) {
        gameId ?: return
        if (isSubscribe) notificationGameIds.add(gameId) else notificationGameIds.remove(gameId)
        notifyGameNotificationsLiveData.value = Unit
    }
}

class MatchesViewModel(private val swarm: SwarmClient) : ViewModel() {
    /**
     * Sends the request and ignores the reply; Gson's addProperty stores a null id or time as JSON
     * null. HomeViewModel's local id set is not changed here.
     */
    fun setGameNotifications(gameId: Long?, startTs: Long?, isSubscribe: Boolean) {
        val params = JsonObject().apply {
            addProperty("game_id", gameId)
            addProperty("start_ts", startTs)
            addProperty("subscribe", isSubscribe)
        }
        swarm.send("game_notifications", params) {}
    }
}

class BetslipViewModel : ViewModel() {
    /**
     * Starts as an empty map, so observers do not get null at first.
     */
    val betsMapLiveData = MutableLiveData<Map<Long, Event>>(emptyMap())
}

class FavoriteViewModel(private val database: FavoritesDatabase) : ViewModel() {
    /**
     * Loaded once at construction and refreshed after each insertGame and deleteGame.
     */
    val casinoGames = MutableLiveData(database.casinoGames())
    val favoriteCasinoLiveData = MutableLiveData<List<String>?>()
    /**
     * Read once at construction; no method here refreshes it.
     */
    val allFavoriteMatches = MutableLiveData(database.matches())
    val favoriteMatchesLiveData = MutableLiveData<List<FavoriteMatchEntity>?>()

    fun insertGame(game: FavoriteCasinoGameEntity) {
        database.insertGame(game)
        casinoGames.value = database.casinoGames()
    }

    fun deleteGame(id: Long) {
        database.deleteGame(id)
        casinoGames.value = database.casinoGames()
    }

    fun updateFavoriteCasino() {
        // Maps the cached games' ids to strings without reading the database, so it reflects the
        // last insert or delete.
        favoriteCasinoLiveData.value = casinoGames.value?.map { it.id.toString() }
    }

    fun updateFavoriteMatches() {
        favoriteMatchesLiveData.value = allFavoriteMatches.value
    }
}
