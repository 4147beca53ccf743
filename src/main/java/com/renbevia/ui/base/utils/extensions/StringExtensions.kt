/*
 * Looks up a string resource in the app's chosen language rather than the device's, by building a
 * context whose configuration carries that locale.
 */
package com.renbevia.ui.base.utils.extensions

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.renbevia.ui.BaseUsCoApplication
import java.util.Locale

fun Context.getStringByKey(@StringRes id: Int): String {
    // When no locale has been chosen, the lookup falls back to English.
    val locale = Locale(BaseUsCoApplication.localeLiveData.value?.code ?: "en")
    val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
    return createConfigurationContext(configuration).getString(id)
}

fun Fragment.getStringByKey(@StringRes id: Int): String = requireContext().getStringByKey(id)
