package com.renbevia.sportsbooklightmodule.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.renbevia.proxy.model.swarm.UsCoLocaleEnum
import com.renbevia.sportsbooklightmodule.ui.base.utils.getSwarmViewModel
import com.renbevia.ui.BaseUsCoApplication

/**
 * Tells a sportsbook screen of the app's events while its view lives: the swarm connection came
 * back or dropped, the language or the product type changed. Only changes after the view was
 * made count; the state it was made in is not an event.
 */
abstract class BaseSportsbookFragment : Fragment() {

    open fun onSwarmReconnected() {}

    open fun onLanguageChanged(locale: UsCoLocaleEnum) {}

    open fun onProductTypeChanged() {}

    open fun hideSwipeRefreshLayoutAction() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSwarmViewModel(this)?.let { swarm ->
            swarm.reconnectedLiveData.observeChanges { onSwarmReconnected() }
            swarm.disconnectedLiveData.observeChanges { hideSwipeRefreshLayoutAction() }
        }
        BaseUsCoApplication.localeLiveData.observeChanges { onLanguageChanged(it) }
        BaseUsCoApplication.productTypeLiveData.observeChanges { onProductTypeChanged() }
    }

    private fun <T> LiveData<T>.observeChanges(onChange: (T) -> Unit) {
        var skip = isInitialized
        observe(viewLifecycleOwner) { if (skip) skip = false else onChange(it) }
    }
}
