/*
 * Casino pages, each with its string key.
 */
package com.renbevia.sportsbooklightmodule.proxy.models.deeplink

enum class CasinoPageEnum(val key: String) {
    CASINO_GAMES("casino"),
    LIVE_CASIO_GAMES("livecasino"),
    SKILL_GAMES("skillgames");

    companion object {
        /**
         * An exact, case-sensitive match: "livecasino" gives LIVE_CASIO_GAMES, and an unknown key
         * gives null.
         */
        fun from(key: String): CasinoPageEnum? = values().firstOrNull { it.key == key }
    }
}
