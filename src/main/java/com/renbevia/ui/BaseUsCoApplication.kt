/*
 * Keeps app-wide state in companion LiveData fields (user profile, locale and product type) that
 * views such as the toolbar and the balance dialog read directly. Being in the companion, each
 * field has one copy for the whole process, and onCreate sets all of them, plus the shared web
 * config, before anything else runs.
 */
package com.renbevia.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renbevia.proxy.model.base.UserProfile
import com.renbevia.proxy.model.swarm.UsCoLocaleEnum
import com.renbevia.ui.base.utils.config.web.BaseUsCoCMSConfigHelper

// A start is logged out, in English, with no web config.
open class BaseUsCoApplication : Application() {

    companion object {
        val userProfileLiveData = MutableLiveData<UserProfile?>()
        val localeLiveData = MutableLiveData(UsCoLocaleEnum.ENGLISH)
        val productTypeLiveData = MutableLiveData<String?>()
    }

    override fun onCreate() {
        super.onCreate()
        userProfileLiveData.value = null
        localeLiveData.value = UsCoLocaleEnum.ENGLISH
        productTypeLiveData.value = null
        BaseUsCoCMSConfigHelper.webConfig = null
    }
}
