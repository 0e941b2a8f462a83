/*
 * Holds the signed-in user in memory and mirrors it as JSON under one preference key, which is
 * read back when the manager is built. login stores the user, reports it, refreshes the wallet,
 * waits for an app-state check and then posts the login event. Logging out can start from a
 * confirmation dialog (logout), from an HTTP 401 response (checkUnauthorized) or from a direct
 * call. Each of these reaches performLogout, which under a mutex opens the login screen, clears
 * the user and wallet, and posts the same event. isLogin depends only on whether a user is held.
 */
package com.app.user.account.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.user.account.datasource.network.UserBean
import com.app.user.account.ui.login.LoginActivity
import com.app.user.account.ui.logout.LogoutDialog
import com.app.user.wallet.business.UserWalletManager
import com.cyratia.common.all.AppManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Response
import java.net.HttpURLConnection
import unnamed.AccountRepository
import unnamed.AccountRepositoryImpl
import unnamed.AppContextHolder
import unnamed.ActivityStack
import unnamed.CoroutineUtils
import unnamed.DataReporter
import unnamed.EventFlow
import unnamed.EventSource
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.MarkerInterface
import unnamed.Navigator
import unnamed.NavigatorFactory
import unnamed.PreferenceStore
import unnamed.ScopeProvider
import unnamed.Toaster
import unnamed.UserWalletCardVh
import kotlin.coroutines.EmptyCoroutineContext

internal class UserAccountManagerImpl : UserAccountManager {

    override fun getEventFlow(): EventFlow<MarkerInterface> {
        return eventFlow
    }

    override fun isLogin(): Boolean {
        return getCurrentUser() != null
    }

    override fun createNavigator(): NavigatorFactory {
        return Navigator()
    }

    override fun createEventSource(eventFlow: EventFlow<MarkerInterface>): EventSource {
        return UserWalletCardVh(eventFlow)
    }

    override fun createAccountRepository(): AccountRepository {
        return AccountRepositoryImpl()
    }

    override fun createLoginIntent(context: Context): Intent {
        return LoginActivity.createIntent(context)
    }

    override fun getCurrentUser(): UserBean? {
        return currentUser
    }

    private val eventFlow = EventFlow<MarkerInterface>(ScopeProvider.of(this))

    /**
     * Built on first use, so the repository is only created once a login or logout call needs it.
     */
    private val loginRepositoryLazy = lazy { AccountRepositoryImpl() }

    private val loginRepository: AccountRepositoryImpl
        get() = loginRepositoryLazy.value

    /**
     * Restored from the preference cache during construction, so isLogin can already be true
     * before any login call.
     */
    private var currentUser: UserBean? = loadCachedUser()

    /**
     * Makes performLogout bodies run one at a time, so the clearing and navigation from concurrent
     * calls never interleave.
     */
    private val mutexLazy = lazy { Mutex() }
    private val mutex: Mutex
        get() = mutexLazy.value

    override suspend fun performLogout(request: Boolean) {
        if (!isLogin()) {
            return
        }
        mutex.withLock {
            if (request && isLogin()) {
                val response = loginRepository.fetchSettings()
                if (!response.isSuccess) {
                    Toaster.show(ActivityStack.context, response.message)
                    // When fetchSettings fails, the user stays signed in and no navigation
                    // happens.
                    return@withLock
                }
                ActivityStack.currentActivity<Activity>()?.let {
                    Toaster.show(it, "您已退出当前账号")
                }
            }
            // With no current activity, nothing below runs and the user stays signed in.
            val activity = ActivityStack.currentActivity<Activity>() ?: return@withLock
            // 跳转到Login页面
            activity.startActivity(createLoginIntent(activity))
            // 清除用户信息
            currentUser = null
            cacheUser(null)
            clearWallet()
            // This is the same event that login posts, so listeners must read isLogin to tell the
            // two apart.
            getEventFlow().post(UserAccountManager.loginEvent.createLoader(Unit))
            ActivityStack.finishActivities(listOf(LoginActivity::class.java))
        }
    }

    override fun checkUnauthorized(response: Response) {
        // Only a 401 status triggers logout. Every other status code is ignored.
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            CoroutineUtils.launch(ScopeProvider.of(this@UserAccountManagerImpl)) {
                Toast.makeText(AppContextHolder.getContext(), "登录过期，请重新登录", Toast.LENGTH_LONG).show()
                // Passing false skips the fetchSettings step, so the logout cannot be blocked by a
                // failing request.
                UserAccountManager.instance.performLogout(false)
                Logger.log("登录过期自动进入")
            }
        }
    }

    override suspend fun logout() {
        val activity = ActivityStack.currentActivity<Activity>() as? FragmentActivity ?: return
        val logoutDialog = LogoutDialog()
        logoutDialog.setLogoutCallback {
            // Ignores repeated confirmations while an earlier logout request is still running.
            if (logoutJob?.isActive == true) {
                return@setLogoutCallback
            }
            // The job is tied to the dialog's lifecycle scope.
            logoutJob = CoroutineUtils.launch(logoutDialog.lifecycleScope) {
                val response = loginRepository.logout()
                // On failure only the dialog closes, and the user stays signed in.
                if (!response.isSuccess) {
                    Toaster.show(activity, response.msg)
                    logoutDialog.dismissAllowingStateLoss()
                    return@launch
                }
                logoutDialog.dismissAllowingStateLoss()
                UserAccountManager.instance.performLogout(false)
                logoutJob = null
            }
        }

        logoutDialog.show(activity.supportFragmentManager, "logOut")
    }

    private var logoutJob: Job? = null

    /**
     * A null user still clears the cache, reports a login and posts the event. In that case
     * isLogin returns false afterward.
     */
    override suspend fun login(user: UserBean?, @UserAccountManager.Companion.LoginSource method: Int) {
        currentUser = user
        user?.loginSource = method
        cacheUser(user)
        user?.let { DataReporter.setUserId(it.userId) }
        DataReporter.reportLogin("login", hashMapOf("login_source" to method))
        UserWalletManager.instance.refreshWallet()
        CoroutineUtils.withContext(EmptyCoroutineContext) {
            // The result is awaited, so the login event is posted only after checkAppState has
            // finished.
            CoroutineUtils.async(this) { AppManager.getInstance().checkAppState() }.await()

        }
        getEventFlow().post(UserAccountManager.loginEvent.createLoader(Unit))

    }


    private fun cacheUser(user: UserBean?) {
        val json = JsonUtils.toJson(user)
        Logger.log(">>>user缓存用户信息 $json")
        // Uses the same key that loadCachedUser reads.
        PreferenceStore.putString("userAccount_UserCache", json)
    }

    private fun loadCachedUser(): UserBean? {
        val cache = PreferenceStore.getString("userAccount_UserCache", "")
        // An empty string means no cached user. Any other value is parsed as a UserBean.
        if (!TextUtils.isEmpty(cache)) {
            return JsonUtils.fromJson(cache, UserBean::class.java)
        }
        Logger.log(">>>user读取用户信息 $cache")
        return null
    }

    override suspend fun clearWallet() {
        CoroutineUtils.withContext(EmptyCoroutineContext) {
            CoroutineUtils.launch(this) { UserWalletManager.instance.clear() }
        }
    }

    companion object
}
