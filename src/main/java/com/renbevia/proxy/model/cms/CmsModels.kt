package com.renbevia.proxy.model.cms

import com.google.gson.annotations.SerializedName

data class GameItemDto(
    val id: String?,
    val name: String?,
    @SerializedName("external_game_id") val externalGameId: String?,
    val provider: String?
)

data class CasinoGamesResponse(@SerializedName("games") val gamesItemDto: List<GameItemDto>?)

data class Banner(val id: Long?, val title: String?)
