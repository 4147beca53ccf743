/*
 * Robolectric tests of the home tab's casino rows and gamble actions, and of the sections hidden
 * when lists, banners or the whole config are missing. Navigation checks tap a view and compare
 * App.page, which is the destination label followed by its sorted arguments, then pop back before
 * the next tap.
 */
package com.fensatia

import androidx.core.view.isVisible
import com.google.gson.JsonArray
import com.renbevia.sportsbooklightmodule.proxy.models.GambleActionsEnum
import com.renbevia.ui.base.utils.config.web.BaseUsCoCMSConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CasinoTest {
    /**
     * Pops the back stack and waits 300 ms after reading the page, so the next tap starts from the
     * home tab again.
     */
    private fun App.open(tap: () -> Unit): String {
        tap()
        settle(100)
        return page.also { nav.popBackStack(); settle(300) }
    }

    @Test
    fun casinoGamesOpenTheirPages() = App().use { app ->
        val b = { app.binding }
        assertEquals(listOf("Fruit Slot", "Gold Rush"), app.rows(b().casinoGamesRv))
        assertEquals(listOf("Roulette"), app.rows(b().liveCasinoGamesRv))
        // A casino row's click gives constructorKey casino.game, while a live-casino row's long
        // click gives casino.home. Both carry the game id as the deep-link argument.
        assertEquals("Casino [casino_deeplink_game_id=gold-rush, constructorKey=casino.game, page=casino]",
            app.open { b().casinoGamesRv.getChildAt(1).performClick() })
        assertEquals("Casino [casino_deeplink_game_id=roulette, constructorKey=casino.home, page=casino]",
            app.open { b().liveCasinoGamesRv.getChildAt(0).performLongClick() })
        assertEquals("Casino [constructorKey=null, page=livecasino]", app.open { b().liveCasinoGamesMoreLayout.moreTextView.performClick() })
        // Scrolls to each of the six positions before clicking, because a row that was never laid
        // out has no view holder and the non-null assertion would throw.
        val actions = (0 until 6).map { i -> app.open { b().gambleActionsRecyclerView.scrollToPosition(i); app.settle(100); b().gambleActionsRecyclerView.findViewHolderForAdapterPosition(i)!!.itemView.performClick() } }
        assertEquals(listOf("Prematch []", "Live []", "Casino [constructorKey=null, page=casino]", "Casino [constructorKey=null, page=livecasino]",
            "Virtual sports []", "Casino [constructorKey=null, page=skillgames]"), actions)
        // Each action click is logged through the analytics stub, which writes to the log tag FA
        // with null params, once per action and in enum order.
        assertEquals(GambleActionsEnum.entries.map { "Logging event: ${it.eventName} null" }, ShadowLog.getLogsForTag("FA").map { it.msg })
    }

    @Test
    fun emptyListsAndBannersHideTheirRows() = App(edit = { add("livecasino_games", JsonArray()); add("banners", JsonArray()) }).use { app ->
        assertFalse(app.binding.liveCasinoGamesRv.isVisible || app.binding.liveCasinoGamesMoreLayout.root.isVisible)
        assertFalse(app.binding.bannersFragment.isVisible || app.binding.lineView2.isVisible)
    }

    @Test
    fun withoutAWebConfigEverythingConfiguredIsOff() = App(edit = { remove("config") }).use { app ->
        assertNull(BaseUsCoCMSConfigHelper.isSportsbookHomeBannerEnabled())
        assertFalse(app.binding.bannersFragment.isVisible || app.binding.promotionGroup.isVisible || app.binding.gambleActionsRecyclerView.isVisible)
    }
}
