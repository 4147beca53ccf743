package com.renbevia.sportsbooklightmodule.ui.matches.base.utils

import com.renbevia.proxy.model.swarm.Game
import com.renbevia.proxy.model.swarm.SportTypesData
import com.renbevia.proxy.model.swarm.SwarmResponse

/** The popular games of every sport that can be bet on: not blocked, and with a market. */
fun SwarmResponse<SportTypesData>.filteredPopularGames(): List<Game> =
    data?.sportTypes?.values.orEmpty()
        .flatMap { sport -> sport.games?.values.orEmpty().filterNotNull() }
        .filter { game -> game.isBlocked != true && !game.markets.isNullOrEmpty() }

/** Each game of the response shows [selectionCount] odds, or all of its market's when null. */
fun setSportGamesSelectionsCount(response: SwarmResponse<SportTypesData>, selectionCount: Int?) {
    response.data?.sportTypes?.values?.forEach { sport ->
        sport.games?.values?.forEach { game -> game?.selectionsCount = selectionCount }
    }
}
