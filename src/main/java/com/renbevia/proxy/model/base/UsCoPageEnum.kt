/*
 * Named pages, plus a user profile whose fields may each be absent.
 */
package com.renbevia.proxy.model.base

enum class UsCoPageEnum {
    SIGN_IN,
    REGISTER,
    DEPOSIT
}

data class UserProfile(val username: String?, val balance: Double?, val currency: String?)
