/*
 * Holds the user kept after login, including its token and loginSource, and the request bodies for
 * the two login methods.
 */
package com.app.user.account.datasource.network

data class UserBean(
    var userId: String = "",
    var avatar: String? = null,
    var nickName: String? = null,
    var inviteCode: String? = null,
    var loginSource: Int = 0,
    var token: String? = null
)

data class PhoneLoginBody(val phone: String, val code: String)

/** code is the WeChat authorisation code. */
data class WxLoginBody(val code: String)
