/*
 * Gambling sections, each pairing a title string resource with a fixed event name string. The
 * @StringRes annotation lets lint check that titleRes holds a string resource.
 */
package com.renbevia.sportsbooklightmodule.proxy.models

import androidx.annotation.StringRes
import com.renbevia.sportsbooklightmodule.R

enum class GambleActionsEnum(@StringRes val titleRes: Int, val eventName: String) {
    PRE_MATCH(R.string.gambleActions_prematch, "home_widget_prematch"),
    LIVE(R.string.gambleActions_live, "home_widget_live"),
    SLOTS(R.string.gambleActions_slots, "home_widget_slots"),
    LIVE_CASINO(R.string.gambleActions_live_casino, "home_widget_live_casino"),
    VIRTUAL_SPORTS(R.string.gambleActions_virtual_sports, "home_widget_virtual_sports"),
    SKILL_GAMES(R.string.gambleActions_skill_games, "home_widget_skill_games")
}
