/*
 * Starts the swarm view model first. It then fetches the web config from the CMS, and only after
 * the config arrives does it install the navigation host as the whole content. The config is
 * stored in the helper before the host is created, so screens can read it.
 */
package com.fensatia

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.renbevia.proxy.CmsClient
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.SwarmViewModel
import com.renbevia.ui.base.utils.config.web.BaseUsCoCMSConfigHelper
import com.renbevia.ui.base.utils.config.web.WebConfig
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : FragmentActivity() {
    private val swarmViewModel: SwarmViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The connection opens with the view model, before any screen asks for data.
        swarmViewModel
        // On recreation the fragment manager restores the host by itself, so adding another host
        // here would duplicate it.
        if (savedInstanceState != null) return
        // The callback runs on the main thread. A failed fetch passes null, which is stored, and
        // the host is still shown.
        get<CmsClient>().get<WebConfig>("config", WebConfig::class.java) { config ->
            BaseUsCoCMSConfigHelper.webConfig = config
            val host = NavHostFragment.create(R.xml.nav_graph)
            // The answer may arrive after the activity's state is saved. In that case a plain
            // commit would throw, hence commitAllowingStateLoss.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitAllowingStateLoss()
        }
    }
}
