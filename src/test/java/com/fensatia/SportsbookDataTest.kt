/*
 * Robolectric tests of the sportsbook data on the home tab: live sports and their matches,
 * market-type filtering, empty and popular lists, counters with casino off, pushed changes,
 * reconnection, pull-to-refresh, and the pages for unfolding a market or seeing all live games.
 * App.update rewrites the stub server's data file so the server pushes the change to open
 * subscriptions. App.await then polls the rows until the expected text appears, failing after ten
 * seconds.
 */
package com.fensatia

import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SportsbookDataTest {
    /**
     * Finds a game in the data JSON by id. It throws if no game has that id.
     */
    private fun JsonObject.game(id: Long) = getAsJsonArray("games").map { it.asJsonObject }.first { it["id"].asLong == id }

    @Test
    fun liveSportsLoadTheirMatchesAndAnotherSportReloadsThem() = App().use { app ->
        val b = app.binding
        assertEquals(listOf("Football", "Tennis"), app.rows(b.sportTypeRecyclerView))
        // Each row joins the teams, the odds with their labels, and the markets count with a plus
        // sign.
        assertEquals(listOf("Lions - Tigers W1 1.5 X 3.4 W2 5.0 +42", "Eagles - Wolves W1 2.1 X 3.0 W2 3.3 +17"), app.rows(b.gamesRecyclerView))
        b.sportTypeRecyclerView.getChildAt(1).performClick()
        // Choosing the second sport replaces the list with that sport's single live match, game
        // 103.
        app.await { app.rows(b.gamesRecyclerView) == listOf("Ann - Bea W1 1.7 W2 2.1 +8") }
        // Raising markets_count from 8 to 9 reaches the row through a server push, with no further
        // tap.
        app.update { game(103).addProperty("markets_count", 9) }
        app.await { app.rows(b.gamesRecyclerView) == listOf("Ann - Bea W1 1.7 W2 2.1 +9") }
        assertEquals(listOf("Winner"), app.texts(b.marketFilterView))
    }

    @Test
    fun choosingAMarketTypeReloadsTheMatchesWithThatKind() = App().use { app ->
        val spinner = app.binding.marketFilterView.binding.spinnerMarketFilter
        // The spinner offers two market types, and the second one shows Over/Under odds for the
        // first match.
        assertEquals(2, spinner.adapter.count)
        spinner.setSelection(1)
        app.await { app.rows(app.binding.gamesRecyclerView).firstOrNull() == "Lions - Tigers Over 1.9 Under 1.9 +42" }
        // The spinner must be enabled again once the reload has finished.
        assertTrue(spinner.isEnabled)
    }

    @Test
    fun noLiveSportsShowNoDataAfterTheRetry() = App(edit = { getAsJsonArray("games").forEach { it.asJsonObject.addProperty("live", false) } }).use { app ->
        assertTrue(app.binding.emptySportsTextView.isVisible)
        assertFalse(app.binding.marketFilterView.isVisible)
        assertEquals(0, app.binding.gamesRecyclerView.childCount)
    }

    @Test
    fun popularGamesFillTheCarouselOrHideIt() {
        // The sample has three popular games. With none popular, the carousel and its see-all
        // header both hide.
        App().use { app -> assertEquals(3, app.binding.popularGamesRecyclerView.adapter!!.itemCount) }
        App(edit = { getAsJsonArray("games").forEach { it.asJsonObject.addProperty("popular", false) } }).use { app ->
            assertFalse(app.binding.popularGamesRecyclerView.isVisible)
            assertFalse(app.binding.popularGamesSeeAllLayout.seeAllLayout.isVisible)
        }
    }

    @Test
    fun withCasinoOffTheCountersShowTheCounts() = App(edit = { getAsJsonObject("config").addProperty("casino_enabled", false) }).use { app ->
        assertEquals("3", app.binding.livePrematchLayout.liveMatchesCountTextView.text.toString())
        assertEquals("1", app.binding.livePrematchLayout.prematchMatchesCountTextView.text.toString())
        app.binding.livePrematchLayout.prematchBackgroundImageView.performClick()
        app.settle(100)
        assertEquals("Prematch []", app.page)
    }

    @Test
    fun aChangedDataFilePushesAndAChangedOddOpensItsSheet() = App().use { app ->
        app.update { game(101).getAsJsonArray("market")[0].asJsonObject.getAsJsonArray("event")[0].asJsonObject.addProperty("price", 1.6) }
        app.await { app.rows(app.binding.gamesRecyclerView).firstOrNull()?.contains("W1 1.6") == true }
        ((app.binding.gamesRecyclerView.getChildAt(0) as android.view.ViewGroup).findViewById<android.view.ViewGroup>(com.renbevia.sportsbooklightmodule.R.id.gameOddsLayout)).getChildAt(0).performClick()
        app.settle(100)
        assertEquals("Odd change [oddChange=OddChange(gameId=101, eventId=1, oldPrice=1.5, newPrice=1.6)]", app.page)
    }

    @Test
    fun aDroppedConnectionAndPullToRefreshReload() = App().use { app ->
        app.restartServer { game(102).addProperty("team1", "Hawks") }
        app.await { app.rows(app.binding.gamesRecyclerView).lastOrNull()?.startsWith("Hawks") == true }
        // SwipeRefreshLayout has no public call that fires its listener. The private mListener
        // field is therefore read by reflection and invoked as a swipe would, and the test passes
        // once the app turns refreshing off.
        val refresh = app.binding.swipeToRefreshLayout.apply { isRefreshing = true }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        app.await { !refresh.isRefreshing }
    }

    @Test
    fun unfoldMarketAndSeeAllLiveOpenTheirPages() = App().use { app ->
        app.binding.gamesRecyclerView.getChildAt(0).findViewById<android.view.View>(com.renbevia.sportsbooklightmodule.R.id.gameMarketsCountTextView).performClick()
        app.settle(100)
        // The first row's markets-count view opens the unfold-market page for match 101 with its
        // category and selected market type.
        assertEquals("Unfold market [betsCategoryId=1, matchId=101, selectedMarketTypeId=P1XP2]", app.page)
        app.nav.popBackStack()
        app.settle(300)
        app.binding.liveMatchesSeeAllLayout.moreTextView.performClick()
        app.settle(100)
        assertEquals("Live []", app.page)
    }
}
