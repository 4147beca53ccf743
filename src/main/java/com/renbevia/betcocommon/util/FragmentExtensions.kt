/*
 * Helpers for fragments and views: a property delegate tied to the view lifecycle, navigation that
 * skips actions the current screen lacks, a click listener that enforces a one-second gap, and a
 * dp-to-pixel conversion.
 */
package com.renbevia.betcocommon.util

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a value only while the view lives. Setting the value registers for the view's destruction,
 * which clears it again, and reading while unset throws.
 */
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read outside the view's lifecycle")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
            // viewLifecycleOwner throws when there is no view, so assign only between onCreateView
            // and onDestroyView.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }

fun navigateSafe(navController: NavController, directions: NavDirections) {
    // After a fast double tap, the first navigation has already left the source screen. The second
    // call then finds no such action and is dropped.
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With clicks at 5000 ms and then 5400 ms, the second is ignored, while a click at 6000 ms
        // runs. Each view keeps its own last-click time.
        if (lastClickTime == 0L || now - lastClickTime >= 1000L) {
            lastClickTime = now
            onSafeClick(it)
        }
    }
}

object SizeUtils {
    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 10dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
