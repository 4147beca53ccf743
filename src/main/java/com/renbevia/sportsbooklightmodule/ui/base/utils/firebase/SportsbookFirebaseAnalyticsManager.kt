package com.renbevia.sportsbooklightmodule.ui.base.utils.firebase

import com.renbevia.sportsbooklightmodule.proxy.models.GambleActionsEnum

object SportsbookFirebaseAnalyticsManager {
    fun logEventHomePageWidgets(action: GambleActionsEnum) {
    }
}
