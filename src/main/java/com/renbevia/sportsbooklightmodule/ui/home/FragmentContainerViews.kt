package com.renbevia.sportsbooklightmodule.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

/** The fragment that the container's layout added to it. */
val FragmentContainerView.fragment: Fragment
    get() = getFragment()
