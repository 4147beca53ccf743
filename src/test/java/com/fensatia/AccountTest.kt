/*
 * Robolectric tests of the home tab's features that need an account: the toolbar's sign-in,
 * register, balance and deposit buttons, casino favourite stars, game-card bells, and match
 * favourites stored on the device. Each test launches an App, performs an action that opens the
 * account page, and answers that page through account. The account helper runs AccountStubActivity
 * on the started intent, optionally signs a user in, and hands the stub's result back to the app's
 * activity.
 */
package com.fensatia

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.sportsbooklightmodule.data.FavoritesDatabase
import com.renbevia.stub.AccountStubActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /** Answers the account page the app opened: signs [user] in, or cancels; gives the page. */
    private fun App.account(user: String?): String? {
        // If the app started no activity for a result, there is no page to answer and the helper
        // returns null. A second call can therefore show that only one page was opened.
        val started = shadowOf(activity).nextStartedActivityForResult ?: return null
        // The stub is built from a copy of the started intent, so it reads the same page extra the
        // app sent.
        val stub = Robolectric.buildActivity(AccountStubActivity::class.java, android.content.Intent(started.intent)).setup().get()
        // The stub's content is a vertical layout: child 0 is the username field and child 1 is
        // the submit button.
        val form = stub.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // With a null user the button is never clicked, so the stub never calls setResult before
        // its result is handed back.
        if (user != null) (form.getChildAt(0) as EditText).setText(user).also { form.getChildAt(1).performClick() }
        // Passes the stub's result code and intent to the app's activity under the original
        // request intent, as the system does when a started-for-result activity finishes.
        shadowOf(activity).receiveResult(started.intent, shadowOf(stub).resultCode, shadowOf(stub).resultIntent)
        settle(100)
        // The page extra comes from the app's request. For example, tapping the toolbar's second
        // child gives REGISTER.
        return started.intent.getStringExtra("page")
    }

    /**
     * Clicks the view with the given id in the list's first row only, then lets the main looper
     * run for 100 ms.
     */
    private fun App.tap(list: () -> ViewGroup, id: Int) = list().getChildAt(0).findViewById<View>(id).run { performClick(); settle(100) }

    /**
     * Gives one entry per laid-out row, in order, telling whether that row's view with the given
     * id is selected.
     */
    private fun App.selected(list: () -> ViewGroup, id: Int) = list().children.map { it.findViewById<View>(id).isSelected }.toList()

    /**
     * The config is edited to support a child client with USD as its default currency, which is
     * why the currency switcher is expected once someone is signed in.
     */
    @Test
    fun theToolbarSignsInAndOpensTheBalanceAndDeposit() = App(edit = {
        getAsJsonObject("config").apply { addProperty("supports_child_client", true); addProperty("child_client_default_currency", "USD") }
    }).use { app ->
        val toolbar = { app.binding.toolbarCustomView }
        assertEquals(listOf("Sign in", "Register"), app.texts(toolbar()))
        toolbar().getChildAt(1).performClick()
        assertEquals("REGISTER", app.account("ann"))
        // The balance reads 0.00 EUR because the account stub signs users in with zero money in
        // euros.
        assertEquals(listOf("ann 0.00 EUR", "Deposit"), app.texts(toolbar()))
        assertEquals(true, app.binding.currencySwitcherFragment.isVisible)
        // Children 2 and 3 are tapped although texts lists only two entries, because texts skips
        // views that are not shown.
        toolbar().getChildAt(2).performClick()
        app.settle(100)
        // Opening the balance adds a fragment to the home fragment's child manager; the last one
        // added shows the user and balance.
        assertEquals("ann: 0.00 EUR", (app.home.childFragmentManager.fragments.last().view as TextView).text.toString())
        toolbar().getChildAt(3).performClick()
        assertEquals("DEPOSIT", app.account(null))
    }

    @Test
    fun casinoStarsOpenSignInOnceThenKeepFavourites() = App().use { app ->
        val games = { app.binding.casinoGamesRv }
        // Taps twice before signing in. The second account call returning null proves that only
        // one sign-in page was started.
        games().getChildAt(0).findViewById<View>(R.id.casinoGameFavoriteImageView).run { performClick(); performClick() }
        assertEquals("SIGN_IN", app.account("ann"))
        assertNull(app.account("ann"))
        app.tap(games, R.id.casinoGameFavoriteImageView)
        // Only the first game, the one tapped, is starred. Tapping it again clears it.
        assertEquals(listOf(true, false), app.selected(games, R.id.casinoGameFavoriteImageView))
        app.tap(games, R.id.casinoGameFavoriteImageView)
        assertEquals(listOf(false, false), app.selected(games, R.id.casinoGameFavoriteImageView))
    }

    @Test
    fun aLoggedOutBellIsReplayedAfterSignInAndDroppedAfterACancel() = App().use { app ->
        val cards = { app.binding.popularGamesRecyclerView }
        // A bell tapped while signed out stays off when sign-in is cancelled. A later tap followed
        // by a successful sign-in turns it on.
        app.tap(cards, R.id.gameCardBellImageView)
        app.account(null)
        assertEquals(listOf(false), app.selected(cards, R.id.gameCardBellImageView))
        app.settle(1000)
        app.tap(cards, R.id.gameCardBellImageView)
        app.account("ann")
        assertEquals(listOf(true), app.selected(cards, R.id.gameCardBellImageView))
        app.tap(cards, R.id.gameCardBellImageView)
        assertEquals(listOf(false), app.selected(cards, R.id.gameCardBellImageView))
    }

    @Test
    fun aToggleWithoutAStartTimeIsNotReplayed() = App(edit = { getAsJsonArray("games")[0].asJsonObject.remove("start_ts") }).use { app ->
        val cards = { app.binding.popularGamesRecyclerView }
        app.tap(cards, R.id.gameCardBellImageView)
        app.account("ann")
        assertEquals(listOf(false), app.selected(cards, R.id.gameCardBellImageView))
    }

    @Test
    fun favouriteMatchesKeptOnTheDeviceMarkTheirRows() {
        // The first launch writes a favourite for match 101 straight into the database. The second
        // launch must then mark only the first row.
        App().use { KoinJavaComponent.get<FavoritesDatabase>(FavoritesDatabase::class.java).writableDatabase.execSQL("INSERT INTO favorite_match VALUES (?)", arrayOf(101)) }
        App().use { app -> assertEquals(listOf(true, false), app.selected({ app.binding.gamesRecyclerView }, R.id.gameFavoriteImageView)) }
    }
}
