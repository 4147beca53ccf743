/*
 * Robolectric tests of the home tab's static titles, its config-driven sections, relabelling after
 * a language change, rebinding of the logged-in flag and tournament visibility. Each case launches
 * an App over the sample data, sometimes with config flags edited, and reads views straight from
 * the home fragment's data binding.
 */
package com.fensatia

import androidx.core.view.isVisible
import com.renbevia.proxy.model.base.UserProfile
import com.renbevia.proxy.model.swarm.UsCoLocaleEnum
import com.renbevia.ui.BaseUsCoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Test
    fun opensWithStaticTitlesAndConfiguredSections() {
        App().use { app ->
            val b = app.binding
            assertEquals("Popular games", b.popularGamesSeeAllLayout.titleTextView.text.toString())
            assertEquals("No data available", b.emptySportsTextView.text.toString())
            // Under the sample config, promotions, banners and gamble actions show, while the
            // tournament group, jackpot and live/prematch block stay hidden.
            assertTrue(b.promotionGroup.isVisible && b.bannersFragment.isVisible && b.gambleActionsRecyclerView.isVisible)
            assertFalse(b.tournamentGroupView.isVisible || b.jackpotFragment.isVisible || b.livePrematchLayout.root.isVisible)
        }
        // The second launch turns casino and promotions off, turns tournament and jackpot on, and
        // gives jackpot an empty object.
        App(edit = {
            getAsJsonObject("config").apply {
                addProperty("casino_enabled", false); addProperty("sportsbook_home_promotion", false)
                addProperty("sportsbook_home_tournament", true); addProperty("sportsbook_home_jackpot", true)
                add("jackpot", com.google.gson.JsonObject())
            }
        }).use { app ->
            val b = app.binding
            assertFalse(b.promotionGroup.isVisible || b.gambleActionsRecyclerView.isVisible || b.casinoGamesRv.isVisible)
            // The live/prematch block is expected to show once casino is off.
            assertEquals(listOf(true, true, true), listOf(b.tournamentGroupView.isVisible, b.jackpotFragment.isVisible, b.livePrematchLayout.root.isVisible))
        }
    }

    @Test
    fun aLanguageChangeRelabelsTheTab() = App().use { app ->
        BaseUsCoApplication.localeLiveData.value = UsCoLocaleEnum.GERMAN
        app.settle(200)
        assertEquals("Beliebte Spiele", app.binding.popularGamesSeeAllLayout.titleTextView.text.toString())
        assertEquals("Mehr", app.binding.casinoGamesMoreLayout.moreTextView.text.toString())
        assertEquals(listOf("Anmelden", "Registrieren"), app.texts(app.binding.toolbarCustomView))
    }

    @Test
    fun aProductTypeChangeRebindsIsUserLoggedIn() = App().use { app ->
        BaseUsCoApplication.userProfileLiveData.value = UserProfile("ann", 0.0, "EUR")
        // A profile change alone leaves the binding's flag unset. The flag is rebound only after
        // productTypeLiveData emits.
        assertEquals(null, app.binding.isUserLoggedIn)
        BaseUsCoApplication.productTypeLiveData.value = "casino"
        assertEquals(true, app.binding.isUserLoggedIn)
    }

    @Test
    fun tournamentVisibilityObeysTheConfiguration() {
        App().use { app ->
            app.home.setTournamentVisibility(true)
            assertFalse(app.binding.tournamentGroupView.isVisible)
        }
        App(edit = { getAsJsonObject("config").addProperty("sportsbook_home_tournament", true) }).use { app ->
            app.home.setTournamentVisibility(false)
            assertFalse(app.binding.tournamentGroupView.isVisible)
            app.home.setTournamentVisibility(true)
            assertTrue(app.binding.tournamentGroupView.isVisible)
        }
    }
}
