/*
 * Exposes the fragment hosted in a FragmentContainerView as a property.
 */
package com.renbevia.sportsbooklightmodule.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

val FragmentContainerView.fragment: Fragment
    get() = getFragment()
