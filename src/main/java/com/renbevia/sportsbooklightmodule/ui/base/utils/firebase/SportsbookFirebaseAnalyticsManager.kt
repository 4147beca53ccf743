/*
 * Logs a home page widget action to Firebase Analytics under the action's event name with no
 * parameters, getting the Context from Koin's global container.
 */
package com.renbevia.sportsbooklightmodule.ui.base.utils.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.renbevia.sportsbooklightmodule.proxy.models.GambleActionsEnum
import org.koin.mp.KoinPlatform

object SportsbookFirebaseAnalyticsManager {
    fun logEventHomePageWidgets(action: GambleActionsEnum) {
        FirebaseAnalytics.getInstance(KoinPlatform.getKoin().get()).logEvent(action.eventName, null)
    }
}
