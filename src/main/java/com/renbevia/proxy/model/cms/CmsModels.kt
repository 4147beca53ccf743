/*
 * Gson shapes for CMS replies. @SerializedName maps the snake_case JSON names, and every field may
 * be null.
 */
package com.renbevia.proxy.model.cms

import com.google.gson.annotations.SerializedName

data class GameItemDto(
    val id: String?,
    val name: String?,
    @SerializedName("external_game_id") val externalGameId: String?
)

data class CasinoGamesResponse(@SerializedName("games") val gamesItemDto: List<GameItemDto>?)

data class Banner(val title: String?)
