/*
 * Launches this app's account activity for a page, passing the page's enum name, and turns its
 * reply into a sign-in outcome.
 */
package com.renbevia.ui.base.forresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.renbevia.proxy.model.base.UsCoPageEnum

enum class UsCoForResultEnum { SIGNED_IN, NOT_PAID, CANCELED }

class UsCoActivityContract : ActivityResultContract<UsCoPageEnum, UsCoForResultEnum>() {
    companion object {
        const val ACTION = "com.renbevia.ui.ACCOUNT"
        const val EXTRA_PAGE = "page"
        const val EXTRA_RESULT = "result"
    }

    /**
     * setPackage limits the implicit intent to activities in this app's own package.
     */
    override fun createIntent(context: Context, input: UsCoPageEnum): Intent =
        Intent(ACTION).setPackage(context.packageName).putExtra(EXTRA_PAGE, input.name)

    override fun parseResult(resultCode: Int, intent: Intent?): UsCoForResultEnum {
        val result = intent?.getStringExtra(EXTRA_RESULT)
        // A result code other than RESULT_OK, a missing intent or an unknown result string gives
        // CANCELED; for example, RESULT_OK with "NOT_PAID" gives NOT_PAID.
        return UsCoForResultEnum.values().firstOrNull { resultCode == Activity.RESULT_OK && it.name == result }
            ?: UsCoForResultEnum.CANCELED
    }
}
