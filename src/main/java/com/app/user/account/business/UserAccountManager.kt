/*
 * Declares the account operations the screens call: login state, the current user, login, logout
 * and wallet clearing, plus factories for navigation, events, repositories and the login intent.
 * instance is created as UserAccountManagerImpl on first access.
 */
package com.app.user.account.business

import android.content.Context
import android.content.Intent
import androidx.annotation.IntDef
import com.app.user.account.datasource.network.UserBean
import okhttp3.Response
import unnamed.AccountRepository
import unnamed.DataKey
import unnamed.EventFlow
import unnamed.EventSource
import unnamed.MarkerInterface
import unnamed.NavigatorFactory

interface UserAccountManager {
    fun getEventFlow(): EventFlow<MarkerInterface>
    fun isLogin(): Boolean
    fun createNavigator(): NavigatorFactory
    fun createEventSource(eventFlow: EventFlow<MarkerInterface>): EventSource
    fun createAccountRepository(): AccountRepository
    fun createLoginIntent(context: Context): Intent
    fun getCurrentUser(): UserBean?

    /** request: ask the server first; false only clears the local login. */
    suspend fun performLogout(request: Boolean)
    fun checkUnauthorized(response: Response)

    /** Asks through LogoutDialog, then closes the account on the server. */
    suspend fun logout()
    suspend fun login(user: UserBean?, @LoginSource method: Int)
    suspend fun clearWallet()

    companion object {
        const val LOGIN_PHONE = 1
        const val LOGIN_WX = 2

        // lazy is synchronized by default, so concurrent first reads still share one instance.
        val instance: UserAccountManager by lazy { UserAccountManagerImpl() }

        /** Posted on login and on logout. */
        val loginEvent = DataKey("user_info", Unit::class.java)

        /** The user card's key: the login event is the one user-info event. */
        val userInfoKey = loginEvent

        @IntDef(LOGIN_PHONE, LOGIN_WX)
        @Retention(AnnotationRetention.SOURCE)
        annotation class LoginSource
    }
}
