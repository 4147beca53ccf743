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

    enum class UserInfoClickActionEnum {
        SIGN_IN,
        REGISTER,
        BALANCE,
        DEPOSIT
    }

    private var onClick: ((UserInfoClickActionEnum) -> Unit)? = null
    private val buttons = mapOf(
        UserInfoClickActionEnum.SIGN_IN to R.string.toolbar_sign_in,
        UserInfoClickActionEnum.REGISTER to R.string.toolbar_register,
        UserInfoClickActionEnum.BALANCE to R.string.toolbar_balance,
        UserInfoClickActionEnum.DEPOSIT to R.string.toolbar_deposit
    ).map { (action, title) ->
        val button = LayoutInflater.from(context).inflate(R.layout.item_toolbar_button, this, false) as TextView
        button.tag = title
        button.setOnClickListener { onClick?.invoke(action) }
        addView(button)
        action to button
    }.toMap()

    init {
        onLanguageChanged()
        setLoggedIn(false)
    }

    fun setOnToolbarUserInfoClickListener(listener: (UserInfoClickActionEnum) -> Unit) {
        onClick = listener
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        buttons.forEach { (action, button) ->
            val forUser = action == UserInfoClickActionEnum.BALANCE || action == UserInfoClickActionEnum.DEPOSIT
            button.isVisible = forUser == isLoggedIn
        }
        onLanguageChanged()
    }

    fun onLanguageChanged() {
        val profile = BaseUsCoApplication.userProfileLiveData.value
        buttons.forEach { (action, button) ->
            button.text = if (action == UserInfoClickActionEnum.BALANCE && profile != null) {
                "%s %.2f %s".format(profile.username.orEmpty(), profile.balance ?: 0.0, profile.currency.orEmpty())
            } else context.getStringByKey(button.tag as Int)
        }
    }
}
