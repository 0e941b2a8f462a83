/*
 * Hosts MineFragment in a bare FragmentActivity under Robolectric, with a stub backend on
 * localhost, the ad network started and a config that enables the coin card and invite row. Rows
 * are read by laying out the RecyclerView at a fixed size and taking each row's first non-empty
 * text. login goes through the real account repository against the stub, then sets that user's
 * gold on the server. Tests cover row order with the inline ad, the copy and web rows, the invite
 * page's JavaScript bridge, the wallet card and logging out.
 */
package com.tool.superfire.ui.mine_tab

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.user.account.business.UserAccountManager
import com.app.user.account.datasource.network.PhoneLoginBody
import com.app.user.account.datasource.network.UserBean
import com.app.user.account.ui.login.LoginActivity
import com.app.user.wallet.ui.withdraw.WithdrawActivity
import com.cyratia.common.web.WebViewActivity
import com.stub.ads.AdNetwork
import com.stub.backend.BackendServer
import com.xiangji.dramaduo.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AccountRepositoryImpl
import unnamed.AppConfig
import unnamed.JsBridge
import unnamed.JsonUtils
import unnamed.ModuleInitializer
import unnamed.PreferenceStore
import unnamed.UrlConfig

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<FragmentActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        // Module set-up, the server URL, the ad network and the config must all be in place before
        // open creates the fragment.
        ModuleInitializer.initSecondary(RuntimeEnvironment.getApplication())
        UrlConfig.baseUrl = "http://localhost:${BackendServer.start()}/"
        AdNetwork.init(app, "test") { _, _ -> }
        PreferenceStore.putString(AppConfig.KEY, JsonUtils.toJson(AppConfig.Config(myCoins = "1", inviteFriend = "1")))
    }

    @After
    fun tearDown() = BackendServer.stop()

    private fun open() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment at once, so its views exist when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 200 rounds of about 20 ms. Unlike a single idle, this also waits for network replies
     * that arrive from other threads.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) { idle(); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    private fun rows(): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        // With item animations off and a layout of 1080 by 9000 pixels, every row becomes a placed
        // child, so row order matches child order.
        list.itemAnimator = null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 9000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Walks the view tree depth-first, so texts come in view order, and label takes the first
     * non-empty one.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun label(view: View) = texts(view).first { it.isNotEmpty() }

    private fun tap(text: String) {
        rows().first { label(it) == text }.performClick()
        idle()
    }

    /** Logs [phone] in through the app, its server gold set to [gold] first. */
    private fun login(phone: String = "13800001111", gold: Int = 5000): UserBean {
        var user: UserBean? = null
        // Runs on MainScope, so it needs the main looper that waitFor keeps idling. The gold is
        // changed only after the login call has returned.
        MainScope().launch {
            val bean = AccountRepositoryImpl().loginWithPhone(PhoneLoginBody(phone, "1234")).data!!
            BackendServer.users.getValue(phone).gold = gold
            UserAccountManager.instance.login(bean, UserAccountManager.LOGIN_PHONE)
            user = bean
        }
        waitFor { user != null }
        return user!!
    }

    @Test
    fun rowsInOrderWithAdBelowPrivacy() {
        open()
        // The ad row can arrive after the rest, so the test waits for it. Row 0 is the coin card
        // and is checked apart from the labelled rows.
        waitFor { rows().any { texts(it).any { t -> t.startsWith("广告") } } }
        assertEquals(listOf("邀请好友", "官方邮箱", "版本更新", "用户协议", "隐私政策", "广告 · duanju_mine_privacy",
            "意见反馈", "注销账号", "退出登录"), rows().drop(1).map { label(it) })
        assertTrue(texts(rows()[0]).contains("我的金币"))
    }

    @Test
    fun emailRowCopiesAndWebRowsOpenPages() {
        open()
        tap("官方邮箱")
        // The email row must put an address on the clipboard and confirm with a toast.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("service@mail.example", clip.getItemAt(0).text)
        assertEquals("邮箱已复制", ShadowToast.getTextOfLatestToast())
        tap("用户协议")
        assertEquals(UrlConfig.userProtocolUrl(), shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun invitePageShowsTitleUrlAndCallsBack() {
        val user = login()
        open()
        tap("邀请好友")
        val intent: Intent = shadowOf(activity).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("邀请好友", web.findViewById<TextView>(R.id.webTitle).text.toString())
        val webView = shadowOf(web.findViewById<WebView>(R.id.webView))
        // The loaded URL must be the invite URL followed by the user id and a uuid parameter.
        assertTrue(webView.lastLoadedUrl.startsWith(UrlConfig.inviteUrl() + user.userId + "&uuid="))
        // Takes the bridge from the WebView by its registered name and calls it directly.
        // withdrawal must open WithdrawActivity.
        val bridge = webView.getJavascriptInterface(JsBridge.NAME) as JsBridge
        bridge.withdrawal()
        idle()
        assertEquals(WithdrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A 2 by 2 PNG is sent as a base64 data URL, and sharing it must start a chooser.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        bridge.shareImage("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun cardShowsUserGoldAndCopiesInviteCode() {
        val user = login()
        open()
        // 5000 gold shows as 0.50元, so seeing that text means the wallet has loaded.
        waitFor { texts(rows()[0]).contains("0.50元") }
        val card = rows()[0]
        assertTrue(texts(card).containsAll(listOf(user.nickName!!, "5000", "邀请码: ${user.inviteCode}")))
        card.findViewById<View>(R.id.tvCopeInviteCode).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(user.inviteCode, clip.getItemAt(0).text)
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast())
        card.findViewById<View>(R.id.tvWithdraw).performClick()
        assertEquals(WithdrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Back on the page, the wallet is fetched again.
        BackendServer.users.getValue("13800001111").gold = 6000
        // Pausing and resuming must fetch the wallet again, so the card picks up 6000.
        controller.pause().resume()
        waitFor { texts(rows()[0]).contains("6000") }
    }

    private fun tapDialog(text: String) {
        // Searches the latest dialog's views depth-first for a TextView with exactly this text,
        // then clicks it.
        fun find(v: View): View? = if (v is TextView && v.text == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        idle()
    }

    @Test
    fun logOutGoesToLoginEmptiesWalletAndNextUserSeesOwnGold() {
        login()
        open()
        tap("退出登录")
        // Cancelling must keep the user logged in. Only the confirm button logs out and starts
        // LoginActivity.
        tapDialog("取消")
        assertTrue(UserAccountManager.instance.isLogin())
        tap("退出登录")
        tapDialog("确定")
        waitFor { !UserAccountManager.instance.isLogin() }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A new start with nobody logged in: the wallet is empty and 去提现 leads to the login screen.
        open()
        assertTrue(texts(rows()[0]).contains("0.00元"))
        // Logged out, WithdrawActivity must send the user to login and finish itself.
        rows()[0].findViewById<View>(R.id.tvWithdraw).performClick()
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(withdraw).nextStartedActivity.component!!.className)
        assertTrue(withdraw.isFinishing)
        // A second user's login must update the same open card to their 7000.
        login("13800002222", gold = 7000)
        waitFor { texts(rows()[0]).contains("7000") }
    }
}
