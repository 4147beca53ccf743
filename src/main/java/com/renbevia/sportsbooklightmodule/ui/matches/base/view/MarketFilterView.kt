/*
 * Wraps a spinner for choosing a market type, inflated once into this layout and reached through a
 * small binding holder. setupViews fills whichever adapter the caller passes and does not attach
 * it to the spinner. It also reads the spinner's position before changing the items, so the choice
 * survives a list change.
 */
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

class MarketFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: MarketFilterViewBinding = LayoutInflater.from(context).inflate(R.layout.view_market_filter, this, true)
        .let { MarketFilterViewBinding(it, it.findViewById(R.id.spinnerMarketFilter)) }

    // Lists the types' names once per change, keeping the chosen position while the new list has it.
    fun setupViews(marketTypes: List<MarketType>?, adapter: ArrayAdapter<String>) {
        val names = marketTypes.orEmpty().map { it.name.orEmpty() }
        // Returns early when the names match the adapter's items in order, so a repeated identical
        // update leaves the spinner untouched.
        if ((0 until adapter.count).map { adapter.getItem(it) } == names) return
        val position = selectedSpinnerPosition()
        // Stops automatic notifying so clear and addAll cause a single notification;
        // ArrayAdapter's notifyDataSetChanged turns it back on.
        adapter.setNotifyOnChange(false)
        adapter.clear()
        adapter.addAll(names)
        adapter.notifyDataSetChanged()
        // For example, position 3 is kept when the new list has at least 4 names; otherwise no
        // selection is set here.
        if (position in names.indices) binding.spinnerMarketFilter.setSelection(position)
    }

    fun selectedSpinnerPosition(): Int = binding.spinnerMarketFilter.selectedItemPosition

    fun setIsEnabled(isEnabled: Boolean) {
        binding.spinnerMarketFilter.isEnabled = isEnabled
    }
}
