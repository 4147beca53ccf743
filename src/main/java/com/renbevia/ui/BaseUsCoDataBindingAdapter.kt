/*
 * Sets a text view's text and hides the soft keyboard when the IME's Done action fires.
 */
package com.renbevia.ui

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

object BaseUsCoDataBindingAdapter {
    @JvmStatic
    fun hideKeyboardOnInputDone(view: TextView, text: String?) {
        view.text = text
        view.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(v.windowToken, 0)
            }
            // Returning false leaves the action unconsumed, so the view's default handling still
            // runs after the keyboard is hidden.
            false
        }
    }
}
