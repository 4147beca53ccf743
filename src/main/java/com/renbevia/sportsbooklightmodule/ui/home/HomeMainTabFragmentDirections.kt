/*
 * Builds navigation actions for the home main tab, each pairing a global action id with a bundle
 * of its arguments, ready for NavController.navigate. The private constructor leaves only the
 * companion's factories to use.
 */
package com.renbevia.sportsbooklightmodule.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renbevia.proxy.model.swarm.OddChange
import com.renbevia.sportsbooklightmodule.R

class HomeMainTabFragmentDirections private constructor() {
    /**
     * Actions that take no arguments get a new empty bundle.
     */
    private data class Direction(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

    companion object {
        fun actionGlobalOddChangeBottomSheetFragment(oddChange: OddChange): NavDirections =
            Direction(R.id.action_global_oddChangeBottomSheetFragment, bundleOf("oddChange" to oddChange))

        /**
         * A null selectedMarketTypeId is stored under its key as a null string.
         */
        fun actionGlobalUnfoldMarketBottomSheetFragment(selectedMarketTypeId: String?, betsCategoryId: Long, matchId: Long): NavDirections =
            Direction(
                R.id.action_global_unfoldMarketBottomSheetFragment,
                bundleOf("selectedMarketTypeId" to selectedMarketTypeId, "betsCategoryId" to betsCategoryId, "matchId" to matchId)
            )

        fun actionGlobalVirtualSportsFragment(): NavDirections = Direction(R.id.action_global_virtualSportsFragment)

        fun actionGlobalSportsbookPromotions(): NavDirections = Direction(R.id.action_global_sportsbookPromotions)
    }
}
