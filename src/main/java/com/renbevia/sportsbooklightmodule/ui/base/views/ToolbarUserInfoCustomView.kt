/*
 * Builds a toolbar strip with one button per user action, shows the pair that fits the login
 * state, and reports taps to a single listener. Buttons are inflated once, at construction, in the
 * enum's order, and each remembers its own action. Setting the login state also refreshes the
 * texts from the current profile and language, so callers need to call onLanguageChanged
 * themselves only when the language changes.
 */
package com.renbevia.sportsbooklightmodule.ui.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.ui.BaseUsCoApplication
import com.renbevia.ui.base.utils.extensions.getStringByKey

// Sign in and register when logged out; balance and deposit when signed in.
class ToolbarUserInfoCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class UserInfoClickActionEnum(val title: Int, val forUser: Boolean) {
        SIGN_IN(R.string.toolbar_sign_in, false),
        REGISTER(R.string.toolbar_register, false),
        BALANCE(R.string.toolbar_balance, true),
        DEPOSIT(R.string.toolbar_deposit, true)
    }

    /**
     * Null until a listener is set, and taps before that are ignored.
     */
    private var onClick: ((UserInfoClickActionEnum) -> Unit)? = null
    /**
     * Kotlin runs property initializers and init blocks in order, so the buttons exist before init
     * calls setLoggedIn.
     */
    private val buttons = UserInfoClickActionEnum.values().associateWith { action ->
        (LayoutInflater.from(context).inflate(R.layout.item_toolbar_button, this, false) as TextView).also {
            it.setOnClickListener { onClick?.invoke(action) }
            addView(it)
        }
    }

    init {
        setLoggedIn(false)
    }

    fun setOnToolbarUserInfoClickListener(listener: (UserInfoClickActionEnum) -> Unit) {
        onClick = listener
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        // A button shows when its forUser flag equals the login state, so exactly two of the four
        // are visible at once.
        buttons.forEach { (action, button) -> button.isVisible = action.forUser == isLoggedIn }
        onLanguageChanged()
    }

    // The balance button shows the signed-in user's money; the others their titles, in the chosen language.
    fun onLanguageChanged() {
        val profile = BaseUsCoApplication.userProfileLiveData.value
        buttons.forEach { (action, button) ->
            button.text = if (action == UserInfoClickActionEnum.BALANCE && profile != null) {
                "%s %.2f %s".format(profile.username.orEmpty(), profile.balance ?: 0.0, profile.currency.orEmpty())
            } else context.getStringByKey(action.title)
        }
    }
}
