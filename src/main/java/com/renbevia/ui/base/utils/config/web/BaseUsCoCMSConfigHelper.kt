/*
 * Keeps the parsed web configuration in one shared, mutable slot and answers the home tab's
 * section flags from it. WebConfig's fields are all nullable, so a key missing from the JSON
 * leaves its field null.
 */
package com.renbevia.ui.base.utils.config.web

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by JSON key. The annotated fields use their snake_case names, jackpot uses
 * its own name, and jackpot is kept as raw JSON.
 */
data class WebConfig(
    @SerializedName("casino_enabled") val casinoEnabled: Boolean?,
    @SerializedName("sportsbook_home_promotion") val sportsbookHomePromotion: Boolean?,
    @SerializedName("sportsbook_home_jackpot") val sportsbookHomeJackpot: Boolean?,
    @SerializedName("sportsbook_home_tournament") val sportsbookHomeTournament: Boolean?,
    @SerializedName("sportsbook_home_banner") val sportsbookHomeBanner: Boolean?,
    val jackpot: JsonElement?,
    @SerializedName("supports_child_client") val supportsChildClient: Boolean?,
    @SerializedName("child_client_default_currency") val childClientDefaultCurrency: String?
)

// Every flag is null until the web config has loaded, and when it failed to.
object BaseUsCoCMSConfigHelper {
    /**
     * Nothing in this object assigns the slot. A new assignment changes every flag at once,
     * because each getter reads the slot again on every call.
     */
    var webConfig: WebConfig? = null

    /**
     * Gives null both when no config is set and when the config lacks the key, so null does not
     * tell these two cases apart, and neither means false.
     */
    fun isSportsbookHomePromotionEnabled(): Boolean? = webConfig?.sportsbookHomePromotion

    fun isSportsbookHomeJackpotEnabled(): Boolean? = webConfig?.sportsbookHomeJackpot

    fun isSportsbookHomeTournamentEnabled(): Boolean? = webConfig?.sportsbookHomeTournament

    fun isSportsbookHomeBannerEnabled(): Boolean? = webConfig?.sportsbookHomeBanner
}
