/*
 * Robolectric tests of the account and wallet flows against an in-process BackendServer: phone
 * login, sign-out, account closing, handling of an expired token, and withdrawal. Each test points
 * UrlConfig at the server's port and starts the modules as they start after consent. It then
 * drives real activities through their views. Asynchronous work is awaited by waitFor, which turns
 * the paused main looper while background threads finish. Helpers log in straight through the
 * repository and read the next started activity.
 */
package com.app.user

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.app.user.account.business.UserAccountManager
import com.app.user.account.business.UserAccountManagerImpl
import com.app.user.account.datasource.network.PhoneLoginBody
import com.app.user.account.ui.login.LoginActivity
import com.app.user.account.ui.logout.LogoutDialog
import com.app.user.wallet.business.UserWalletManager
import com.app.user.wallet.ui.withdraw.WithdrawActivity
import com.data.plus.statistic.plus.ProjectXNPlusAPI
import com.stub.backend.BackendServer
import com.xiangji.dramaduo.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AccountRepositoryImpl
import unnamed.Loader
import unnamed.ModuleInitializer
import unnamed.UrlConfig

@RunWith(RobolectricTestRunner::class)
class AccountWalletTest {
    /**
     * This is read through a getter every time, so each access sees the current manager instance.
     */
    private val manager get() = UserAccountManager.instance

    @Before
    fun setUp() {
        // start returns the port the stub server listens on. Each test talks to a fresh server,
        // which stop shuts down afterwards.
        UrlConfig.baseUrl = "http://localhost:${BackendServer.start()}/"
        ModuleInitializer.initSecondary(RuntimeEnvironment.getApplication())
        // initSecondary runs before initPrimary, the same order the app uses before and after
        // consent.
        ModuleInitializer.initPrimary(RuntimeEnvironment.getApplication()) // as after consent
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun phoneLoginCachesUserPostsEventAndSurvivesRestart() {
        val events = mutableListOf<Any>()
        // The collector subscribes before the login, so it sees the login event. It is cancelled
        // at the end of the test.
        val collector = MainScope().launch { manager.getEventFlow().collect { events += it } }
        // The count of earlier analytics events is recorded so that only events from this test are
        // checked later, through drop.
        val analytics = ProjectXNPlusAPI.getInstance().events().size
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etAccount).setText("1380000")
        activity.findViewById<View>(R.id.btnLogin).performClick()
        // A seven-digit number is refused with a toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        activity.findViewById<EditText>(R.id.etAccount).setText("13800000001")
        activity.findViewById<EditText>(R.id.etPassword).setText("12")
        activity.findViewById<View>(R.id.btnLogin).performClick()
        // With a valid number, the code "12" gets a different toast. The login helper uses "1234",
        // which the server accepts.
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }

        activity.findViewById<EditText>(R.id.etPassword).setText("1234")
        activity.findViewById<View>(R.id.btnLogin).performClick()
        // A successful login finishes the login screen, so this wait ends once the login has gone
        // through.
        waitFor { activity.isFinishing }
        assertEquals("用户0001", manager.getCurrentUser()?.nickName)
        assertEquals(UserAccountManager.LOGIN_PHONE, manager.getCurrentUser()?.loginSource)
        assertTrue(events.any { it is Loader && it.payload.key == UserAccountManager.loginEvent })
        // Analytics: the login is reported with its source and tagged with the new user.
        val login = ProjectXNPlusAPI.getInstance().events().drop(analytics).map { JSONObject(it) }.single { it["type"] == "login" }
        assertEquals(manager.getCurrentUser()?.userId, login["user_id"])
        assertEquals(UserAccountManager.LOGIN_PHONE, login.getJSONObject("fields").getInt("login_source"))
        // A restarted app builds a new manager, which reads the cached user.
        assertEquals(manager.getCurrentUser()?.userId, UserAccountManagerImpl().getCurrentUser()?.userId)
        collector.cancel()
    }

    @Test
    fun signOutTellsTheServerAndOpensLogin() {
        login("13800000002")
        Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        // performLogout is awaited on the main thread, so the toast and the state checks below see
        // its finished effects.
        onMain { manager.performLogout(true) }
        assertEquals("您已退出当前账号", ShadowToast.getTextOfLatestToast())
        assertFalse(manager.isLogin())
        // A new manager finding no user shows the cached user was cleared, not only the in-memory
        // one.
        assertNull(UserAccountManagerImpl().getCurrentUser())
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun closingTheAccountGoesThroughLogoutDialog() {
        login("13800000003")
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        onMain { manager.logout() }
        // This is a lambda rather than a value, because the dialog fragment only exists after
        // logout has run on the looper.
        val dialog = { activity.supportFragmentManager.findFragmentByTag("logOut") as? LogoutDialog }
        waitFor { dialog()?.dialog?.isShowing == true }
        dialog()!!.dialog!!.findViewById<View>(R.id.btnConfirmWriteOff).performClick()
        waitFor { !manager.isLogin() }
        // Confirming removes the phone's user from the server, not just the local login.
        assertFalse(BackendServer.users.containsKey("13800000003"))
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun unauthorizedAnswerLogsOut() {
        login("13800000004")
        Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        // Clearing the server's tokens makes the next authenticated call fail. The wallet refresh
        // then leads to a forced logout.
        BackendServer.tokens.clear()
        onMain { UserWalletManager.instance.refreshWallet() }
        waitFor { !manager.isLogin() }
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withdrawLowersBalanceOrShowsRefusal() {
        login("13800000005")
        // The balance is set on the server before the activity opens, so the first wallet load
        // reads 12000.
        BackendServer.users.getValue("13800000005").gold = 12_000
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val options = activity.findViewById<RadioGroup>(R.id.rgMoney)
        val status = activity.findViewById<TextView>(R.id.tvStatus)
        // Three options mean the withdrawal choices have loaded.
        waitFor { options.childCount == 3 }
        assertEquals(12_000, UserWalletManager.instance.goldCoin)
        assertTrue(activity.findViewById<TextView>(R.id.tvBalance).text.contains("12000"))

        // The RadioGroup is checked by option view id. With the 10000-gold option, 12000 − 10000
        // leaves 2000.
        options.check(2) // 1 yuan for 10000 gold
        activity.findViewById<View>(R.id.tvWithdraw).performClick()
        waitFor { UserWalletManager.instance.goldCoin == 2_000 }
        assertEquals("提现成功", status.text.toString())

        options.check(1) // 0.3 yuan for 3000 gold: more than is left
        activity.findViewById<View>(R.id.tvWithdraw).performClick()
        waitFor { status.text.toString() == "金币不足，无法提现" }
        // The refused withdrawal leaves the server balance at 2000, so nothing was taken.
        assertEquals(2_000, BackendServer.users.getValue("13800000005").gold)
    }

    /**
     * Logs in through the repository and the manager with the code the server accepts, skipping
     * the login screen. Each test uses its own phone number.
     */
    private fun login(phone: String) = onMain {
        val user = AccountRepositoryImpl().loginWithPhone(PhoneLoginBody(phone, "1234")).data
        manager.login(user, UserAccountManager.LOGIN_PHONE)
    }

    /**
     * This pops the next started intent, so two calls see two different launches.
     */
    private fun nextStarted() =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** Runs [block] on the main thread's coroutines, turning the looper until it is done. */
    private fun onMain(block: suspend () -> Unit) {
        // This flag is set only after block returns. waitFor turns the looper until then, so an
        // exception in block ends in a timeout.
        var done = false
        MainScope().launch { block(); done = true }
        waitFor { done }
    }

    /**
     * Each pass idles the main looper, then sleeps 10 ms so network threads can post their
     * results. After 5 seconds it fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
