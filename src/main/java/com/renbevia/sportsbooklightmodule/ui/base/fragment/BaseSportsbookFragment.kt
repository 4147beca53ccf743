/*
 * Base screen that wires swarm, locale and product type updates to overridable hooks. Every
 * observer is bound to the view's lifecycle, so they all stop when the view goes.
 */
package com.renbevia.sportsbooklightmodule.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.renbevia.proxy.model.swarm.UsCoLocaleEnum
import com.renbevia.sportsbooklightmodule.ui.base.utils.getSwarmViewModel
import com.renbevia.ui.BaseUsCoApplication

// Tells the screen of the app's events while its view lives; the state the view was made in is no event.
abstract class BaseSportsbookFragment : Fragment() {

    open fun onSwarmReconnected() {}

    open fun onLanguageChanged(locale: UsCoLocaleEnum) {}

    open fun onProductTypeChanged() {}

    open fun hideSwipeRefreshLayoutAction() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no swarm view model is found, only locale and product changes reach the hooks.
        getSwarmViewModel(this)?.let { swarm ->
            swarm.reconnectedLiveData.observeChanges { onSwarmReconnected() }
            // A dropped connection calls the refresh-hiding hook.
            swarm.disconnectedLiveData.observeChanges { hideSwipeRefreshLayoutAction() }
        }
        BaseUsCoApplication.localeLiveData.observeChanges { onLanguageChanged(it) }
        BaseUsCoApplication.productTypeLiveData.observeChanges { onProductTypeChanged() }
    }

    private fun <T> LiveData<T>.observeChanges(onChange: (T) -> Unit) {
        // LiveData replays its current value on observe, and if such a value exists it is skipped.
        // For example, with the locale already en there is no call at the start, and a later
        // switch to de calls onLanguageChanged(GERMAN).
        var skip = isInitialized
        observe(viewLifecycleOwner) { if (skip) skip = false else onChange(it) }
    }
}
