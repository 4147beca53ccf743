/*
 * Callbacks the casino adapter uses to report row actions. Favourite changes arrive by game or by
 * id, and play or info taps arrive with the game's external id, which may be null.
 */
package com.renbevia.gameadapter.listeners

import com.renbevia.gameadapter.model.CasinoGameClickActionEnum
import com.renbevia.gameadapter.model.GameItem

interface OnCasinoFavoriteActionListener {
    fun insertGame(game: GameItem)

    fun deleteGame(id: String)
}

interface OnCasinoGameClickActionListener {
    fun onGameActionClicked(gameClickActionEnum: CasinoGameClickActionEnum, externalGameId: String?)
}
