/*
 * A casino game as shown in lists, plus the two row actions, each of which carries its own string
 * key.
 */
package com.renbevia.gameadapter.model

data class GameItem(val id: String, val name: String?, val externalGameId: String?)

enum class CasinoGameClickActionEnum(val key: String) {
    PLAY("CASINO"),
    INFO("INFO")
}
