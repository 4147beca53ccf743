/*
 * Helpers over a sport types reply: one flattens every sport's games into one list, dropping null,
 * blocked and market-less games; the other sets one selections count on every game, changing the
 * reply in place, which GamesAdapter then uses to cap odds.
 */
package com.renbevia.sportsbooklightmodule.ui.matches.base.utils

import com.renbevia.proxy.model.swarm.Game
import com.renbevia.proxy.model.swarm.SportTypesData
import com.renbevia.proxy.model.swarm.SwarmResponse

fun SwarmResponse<SportTypesData>.filteredPopularGames(): List<Game> =
    data?.sportTypes?.values.orEmpty()
        .flatMap { sport -> sport.games?.values.orEmpty().filterNotNull() }
        .filter { game -> game.isBlocked != true && !game.markets.isNullOrEmpty() }

fun setSportGamesSelectionsCount(response: SwarmResponse<SportTypesData>, selectionCount: Int?) {
    response.data?.sportTypes?.values?.forEach { sport ->
        sport.games?.values?.forEach { game -> game?.selectionsCount = selectionCount }
    }
}
