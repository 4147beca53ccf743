package com.fensatia

import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Test
    fun opensWithStaticTitlesAndConfiguredSections() = App().use { app ->
        val binding = app.home.view!!.let { androidx.databinding.DataBindingUtil.getBinding<com.renbevia.sportsbooklightmodule.databinding.FragmentMainTabHomeBinding>(it)!! }
        assertEquals("Popular games", binding.popularGamesSeeAllLayout.titleTextView.text.toString())
        assertEquals("No data available", binding.emptySportsTextView.text.toString())
        assertTrue(binding.promotionGroup.isVisible)
        assertFalse(binding.tournamentGroupView.isVisible)
        assertFalse(binding.livePrematchLayout.root.isVisible)
        assertTrue(binding.gambleActionsRecyclerView.isVisible)
    }
}
