/*
 * Shows a dialog with the user's name, balance and currency filled into a localized format string,
 * and moves its window to the bottom of the screen on start. The text is built once, when the view
 * is created, so a balance change does not show until the dialog is reopened.
 */
package com.renbevia.ui.balancemanagement.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.ui.BaseUsCoApplication
import com.renbevia.ui.base.utils.extensions.getStringByKey

class UsCoBalancesInfoBottomSheetDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val profile = BaseUsCoApplication.userProfileLiveData.value
        return TextView(requireContext()).apply {
            id = R.id.balanceInfoTextView
            setPadding(48, 48, 48, 48)
            // With no profile, the name and currency are empty and the balance is 0.0; the format
            // string must take a string, a number and a string, in that order.
            text = getStringByKey(R.string.balance_info)
                .format(profile?.username.orEmpty(), profile?.balance ?: 0.0, profile?.currency.orEmpty())
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    fun show(manager: FragmentManager) {
        // Does nothing when this instance is already added to a manager.
        if (!isAdded) show(manager, "UsCoBalancesInfoBottomSheetDialogFragment")
    }
}
