/*
 * Builds the dependency graph when the app starts. It holds one swarm client, one CMS client and
 * one favourites database, with each client pointed at a URL taken from string resources. It also
 * declares constructor-injected view models, which screens resolve through Koin.
 */
package com.fensatia

import com.renbevia.proxy.CmsClient
import com.renbevia.proxy.SwarmClient
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.sportsbooklightmodule.data.FavoritesDatabase
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.BetslipViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.FavoriteViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.HomeViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.MatchesViewModel
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.SwarmViewModel
import com.renbevia.sportsbooklightmodule.ui.cms.SportsbookCmsViewModel
import com.renbevia.sportsbooklightmodule.ui.home.HomeMainTabViewModel
import com.renbevia.sportsbooklightmodule.ui.home.banners.BannersViewModel
import com.renbevia.ui.BaseUsCoApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

class SportsbookApplication : BaseUsCoApplication() {
    override fun onCreate() {
        super.onCreate()
        // A new start of the app begins with new clients, so the graph is always built afresh.
        stopKoin()
        startKoin {
            androidContext(this@SportsbookApplication)
            modules(module {
                // single makes one shared instance per graph, so the activity and every view model
                // that asks for it share this one connection.
                single { SwarmClient(getString(R.string.swarm_url)) }
                single { CmsClient(getString(R.string.cms_url)) }
                single { FavoritesDatabase(this@SportsbookApplication) }
                // viewModelOf fills constructor parameters from this module and gives each owner
                // its own instance, which survives configuration changes.
                viewModelOf(::SwarmViewModel)
                viewModelOf(::HomeViewModel)
                viewModelOf(::MatchesViewModel)
                viewModelOf(::BetslipViewModel)
                viewModelOf(::FavoriteViewModel)
                viewModelOf(::HomeMainTabViewModel)
                viewModelOf(::SportsbookCmsViewModel)
                viewModelOf(::BannersViewModel)
            })
        }
    }
}
