/*
 * Reads the shared web config in BaseUsCoCMSConfigHelper on every access, so each answer follows
 * its current value; while it is null the flags read false and the values null, and a JSON null
 * jackpot also reads null.
 */
package com.renbevia.sportsbooklightmodule.ui.base.utils.config

import com.google.gson.JsonElement
import com.renbevia.ui.base.utils.config.web.BaseUsCoCMSConfigHelper

object ConfigHelper {
    fun isCasinoEnable(): Boolean = BaseUsCoCMSConfigHelper.webConfig?.casinoEnabled == true
}

object CMSConfigHelper {
    val jackpot: JsonElement?
        get() = BaseUsCoCMSConfigHelper.webConfig?.jackpot?.takeUnless { it.isJsonNull }
}

object PartnerConfigHelper {
    val supportsChildClient: Boolean
        get() = BaseUsCoCMSConfigHelper.webConfig?.supportsChildClient == true

    val childClientDefaultCurrency: String?
        get() = BaseUsCoCMSConfigHelper.webConfig?.childClientDefaultCurrency
}
