/*
 * Loads paged casino and live casino game lists from the CMS into two LiveData fields, through one
 * loader that varies only in category and target. Each reply replaces the target's value, so a new
 * page replaces the last one rather than adding to it.
 */
package com.renbevia.sportsbooklightmodule.ui.cms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbevia.proxy.CmsClient
import com.renbevia.proxy.model.cms.CasinoGamesResponse

class SportsbookCmsViewModel(private val cms: CmsClient) : ViewModel() {
    val casinoGamesLiveData = MutableLiveData<CasinoGamesResponse?>()
    val liveCasinoGamesLiveData = MutableLiveData<CasinoGamesResponse?>()

    fun getCasinoGames(pageNumber: String) = load("casino", pageNumber, casinoGamesLiveData)

    fun getLiveCasinoGames(pageNumber: String) = load("livecasino", pageNumber, liveCasinoGamesLiveData)

    /**
     * The page number goes into the query string as given, without encoding.
     */
    private fun load(category: String, pageNumber: String, target: MutableLiveData<CasinoGamesResponse?>) =
        cms.get<CasinoGamesResponse>("casino_games?category=$category&page=$pageNumber", CasinoGamesResponse::class.java) {
            target.value = it
        }
}
