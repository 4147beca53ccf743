package com.renbevia.gameadapter.model

data class GameItem(val id: String, val name: String?, val externalGameId: String?, val provider: String?)

/** What a tap on a game asks for; [key] names the casino page it belongs to, where it has one. */
enum class CasinoGameClickActionEnum(val key: String) {
    PLAY("CASINO"),
    INFO("INFO")
}
