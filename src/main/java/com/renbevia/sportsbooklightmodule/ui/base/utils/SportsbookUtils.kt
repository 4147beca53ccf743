/*
 * Gives fragments short helpers for four jobs: reaching the activity-scoped view models through
 * Koin, moving to the live, prematch and casino destinations, listening for spinner selections
 * with one lambda, and underlining part of a string. Every view model getter goes through one
 * private helper that yields null when the fragment has no activity, so callers must handle null.
 * The navigation helpers call findNavController on the fragment directly, so the fragment must sit
 * inside a navigation host or the call throws.
 */
package com.renbevia.sportsbooklightmodule.ui.base.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.sportsbooklightmodule.proxy.models.deeplink.CasinoPageEnum
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.BetslipViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.FavoriteViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.HomeViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.MatchesViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.SwarmViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

// The activity's view models, shared by its fragments; null once the fragment has left it.
private inline fun <reified T : ViewModel> Fragment.shared(): T? = activity?.let { getActivityViewModel() }

/**
 * Each getter below resolves the same instance for all fragments of one activity, so state one
 * fragment puts in is seen by the others.
 */
fun getSwarmViewModel(fragment: Fragment): SwarmViewModel? = fragment.shared()

fun getHomeViewModel(fragment: Fragment): HomeViewModel? = fragment.shared()

fun getFavoriteViewModel(fragment: Fragment): FavoriteViewModel? = fragment.shared()

fun getBetslipViewModel(fragment: Fragment): BetslipViewModel? = fragment.shared()

fun getMatchesViewModel(fragment: Fragment): MatchesViewModel? = fragment.shared()

fun navigateLive(fragment: Fragment) = fragment.findNavController().navigate(R.id.liveFragment)

fun navigatePrematch(fragment: Fragment) = fragment.findNavController().navigate(R.id.prematchFragment)

/**
 * bundleOf puts the pairs in order, so the page key and constructor key go in first and each param
 * after; a param keyed "page" or "constructorKey" overwrites the earlier value.
 */
fun openCasinoPage(
    fragment: Fragment,
    page: CasinoPageEnum,
    params: List<Pair<String, String?>> = emptyList(),
    defaultConstructorKey: String? = null
) = fragment.findNavController().navigate(
    R.id.casinoFragment,
    bundleOf("page" to page.key, "constructorKey" to defaultConstructorKey, *params.toTypedArray())
)

/**
 * Wraps the two-method listener so callers pass only the selection lambda, and a cleared selection
 * does nothing; it replaces any listener set on the spinner before.
 */
fun Spinner.onItemSelected(onSelected: (AdapterView<*>?, View?, Int, Long) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
            onSelected(parent, view, position, id)

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}

/**
 * start and end index into this string, with end exclusive, and out-of-range values make setSpan
 * throw; for example "Sign in now".spannableUnderline(0, 7) underlines "Sign in".
 */
fun String.spannableUnderline(start: Int, end: Int): SpannableString =
    SpannableString(this).apply { setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
