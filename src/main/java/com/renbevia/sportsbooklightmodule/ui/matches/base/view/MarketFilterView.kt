package com.renbevia.sportsbooklightmodule.ui.matches.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import com.renbevia.proxy.model.swarm.MarketType
import com.renbevia.sportsbooklightmodule.R

class MarketFilterViewBinding(val root: View, val spinnerMarketFilter: Spinner)

/** The market type picker of a sport's matches. */
class MarketFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: MarketFilterViewBinding = LayoutInflater.from(context).inflate(R.layout.view_market_filter, this, true)
        .let { MarketFilterViewBinding(it, it.findViewById(R.id.spinnerMarketFilter)) }

    /** Lists the types' names, keeping the chosen position while the new list has it. */
    fun setupViews(marketTypes: List<MarketType>?, adapter: ArrayAdapter<String>) {
        val position = selectedSpinnerPosition()
        adapter.clear()
        adapter.addAll(marketTypes.orEmpty().map { it.name.orEmpty() })
        if (position in 0 until adapter.count) binding.spinnerMarketFilter.setSelection(position)
    }

    fun selectedSpinnerPosition(): Int = binding.spinnerMarketFilter.selectedItemPosition

    fun setIsEnabled(isEnabled: Boolean) {
        binding.spinnerMarketFilter.isEnabled = isEnabled
    }
}
