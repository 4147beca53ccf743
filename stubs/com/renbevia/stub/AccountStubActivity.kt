package com.renbevia.stub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.renbevia.proxy.model.base.UsCoPageEnum
import com.renbevia.proxy.model.base.UserProfile
import com.renbevia.ui.BaseUsCoApplication
import com.renbevia.ui.base.forresult.UsCoActivityContract
import com.renbevia.ui.base.forresult.UsCoForResultEnum

/**
 * Stand-in for the account service's pages (UsCoActivityContract's intent): sign in and register
 * sign in the named user, who holds no money; a deposit takes none and answers NOT_PAID.
 */
class AccountStubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = intent.getStringExtra(UsCoActivityContract.EXTRA_PAGE)
        val username = EditText(this).apply { hint = "username" }
        val submit = Button(this).apply {
            text = page
            setOnClickListener { submit(page, username.text.toString()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(username)
            addView(submit)
        })
    }

    private fun submit(page: String?, username: String) {
        val result = if (page == UsCoPageEnum.DEPOSIT.name) {
            UsCoForResultEnum.NOT_PAID
        } else {
            BaseUsCoApplication.userProfileLiveData.value = UserProfile(username, 0.0, "EUR")
            UsCoForResultEnum.SIGNED_IN
        }
        setResult(RESULT_OK, Intent().putExtra(UsCoActivityContract.EXTRA_RESULT, result.name))
        finish()
    }
}
