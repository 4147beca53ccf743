/*
 * Shows a plain text view that lists the current navigation destination's label, followed by one
 * "key: value" line for each argument, with the keys sorted.
 */
package com.fensatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renbevia.sportsbooklightmodule.R

class DestinationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply {
            id = R.id.destinationTextView
            // Sorting keeps the output stable. With arguments b=2 and a=1 and the label Home, the
            // text reads "Home", "a: 1" and "b: 2" on three lines. With no arguments, only the
            // label line is shown.
            val args = arguments?.let { bundle -> bundle.keySet().sorted().map { "$it: ${bundle.get(it)}" } }.orEmpty()
            text = (listOf(findNavController().currentDestination?.label) + args).joinToString("\n")
        }
}
