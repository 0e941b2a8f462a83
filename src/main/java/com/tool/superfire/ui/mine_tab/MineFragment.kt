/*
 * Shows the account tab as a list made of a user card followed by setting rows, and reacts to taps
 * on them. Each row is built once from the view model's entries and shares `vmMine.eventFlow`. The
 * collector started in `onCreate` dispatches on the payload key and on the tapped entry, leading
 * to upgrade checks, web pages, feedback, the clipboard and two logout paths. `onResume` refreshes
 * the wallet when returning to the page, reloads an ad below the privacy row and registers for
 * gold animations. `onPause` undoes that registration.
 */
package com.tool.superfire.ui.mine_tab

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.feedback.ui.feedback.FeedBackActivity
import com.app.user.account.business.UserAccountManager
import com.app.user.wallet.business.UserWalletManager
import com.library.framework.ui.BaseFragment
import com.cyratia.common.page.BasicDialog
import com.cyratia.common.page.DialogRepo
import com.cyratia.common.vh_model.VHMAdapter
import com.cyratia.common.web.WebViewActivity
import com.tool.superfire.databinding.MineFragmentBinding
import kotlinx.coroutines.Job
import unnamed.AdHolder
import unnamed.GoldAnimTarget
import unnamed.GoldAnimManager
import unnamed.CoroutineUtils
import unnamed.ClipboardHelper
import unnamed.JobUtils
import unnamed.JsBridge
import unnamed.JsCallback
import unnamed.DataReporter
import unnamed.LoadingDialogHelper
import unnamed.Loader
import unnamed.Logger
import unnamed.MineItem
import unnamed.MineTracker
import unnamed.MultiTypeViewHolder
import unnamed.AppConfig
import unnamed.ShareHelper
import unnamed.UpgradeHelper
import unnamed.UrlConfig
import unnamed.EventSource
import unnamed.isValid
import unnamed.Toaster
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MineFragment: BaseFragment(), GoldAnimTarget {

    private val mUpgradeHelper by lazy { UpgradeHelper() }

    /**
     * Inflated once per fragment instance, so every call to `getCreateView` returns the same root
     * view.
     */
    private val binding: MineFragmentBinding by lazy { MineFragmentBinding.inflate(layoutInflater) }

    private val vmMine: MineFVM by viewModels()
    private val adapter by lazy { VHMAdapter<MultiTypeViewHolder<*>>(this) }
    /**
     * User card row built on the shared event flow, so its clicks reach the same collector as the
     * item rows; it also supplies the gold icon used by `onAnimGoldGetEndView`.
     */
    private val vhUserCard: EventSource by lazy {
        UserAccountManager.instance.createEventSource(vmMine.eventFlow)
    }
    /**
     * List order is display order. The invite row is included only if the config is valid when the
     * list is first read, and since the list is lazy that check happens once per fragment.
     */
    private val vhModels: List<MultiTypeViewHolder<*>> by lazy {
        buildList {
            add(vhUserCard)
            if (AppConfig.currentConfig().inviteFriend.isValid()) {
                add(MineItem(vmMine.invite, vmMine.eventFlow))
            }
            add(MineItem(vmMine.officeEmail, vmMine.eventFlow))
            add(MineItem(vmMine.versionUpdate, vmMine.eventFlow))
            add(MineItem(vmMine.userProtocol, vmMine.eventFlow))
            add(MineItem(vmMine.privacyProtocol, vmMine.eventFlow))
            add(MineItem(vmMine.feedback, vmMine.eventFlow))
            add(MineItem(vmMine.logout, vmMine.eventFlow))
            add(MineItem(vmMine.loginOut, vmMine.eventFlow))
        }
    }
    /**
     * Holder from the previous ad load, handed back to `AdHolder.load` on every resume.
     */
    private var adVHUserProtocolBelow: AdHolder? = null

    private var isFirstResume = true
    private var jobRefreshWallet: Job? = null
    var loadingDialog: BasicDialog? = null

    override fun initView(view: View) {
    }

    override fun initData() {
    }

    override fun getCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Refills the adapter with the same cached list each time the view is created.
        adapter.replaceAll(vhModels)
        binding.run {
            rvList.adapter = adapter
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected in `lifecycleScope` from `onCreate`, so the handler follows the fragment's
        // lifetime rather than its view's.
        CoroutineUtils.launch(lifecycleScope) {
            vmMine.eventFlow.collect {
                when {
                    it is Loader && EventSource.clickAction == it.payload.key -> {
                        // `as?` binds tighter than `!=`, so this tests only that the data is
                        // `Unit`; any other type is logged instead of tracked.
                        if (it.payload.data as? Unit != null) {
                            MineTracker.userCardClick()
                        } else {
                            Logger.error("Event", "${it}的data不是[${EventSource.clickAction.dataClass}]类型")
                        }
                    }
                    it is Loader && MineItem.KEY == it.payload.key -> {
                        val data = it.payload.data as? MineItem.Entry
                        if (data != null) {
                            // Entries are matched by equality against the view model's fields; an
                            // entry matching none of them does nothing.
                            when (data) {
                                vmMine.versionUpdate -> {
                                    mUpgradeHelper.checkUpgrade(requireActivity())
                                    MineTracker.versionUpdate()
                                }
                                vmMine.invite -> {
                                    // Callbacks are registered before the page opens so the page's
                                    // share and withdraw calls have a handler.
                                    loadInviteJsMethod()
                                    // The user id and uuid are appended to the invite URL; with no
                                    // current user, the string template inserts the text "null".
                                    goWebView(
                                        UrlConfig.inviteUrl() + "${UserAccountManager.instance.getCurrentUser()?.userId}&uuid=${DataReporter.getUuid()}",
                                        "邀请好友"
                                    )
                                    MineTracker.invite()
                                }
                                vmMine.feedback -> {
                                    FeedBackActivity.start(requireActivity(), "")
                                    MineTracker.feedback()
                                }
                                vmMine.userProtocol -> {
                                    goWebView(UrlConfig.userProtocolUrl())
                                    MineTracker.userProtocol()
                                }
                                vmMine.officeEmail -> {
                                    // Copies the support address to the clipboard and shows a
                                    // toast instead of opening a mail app.
                                    ClipboardHelper().copy(requireActivity(), "service@mail.example")
                                    Toaster.show(getString(com.xiangji.dramaduo.R.string.copy_email_tips))
                                }
                                vmMine.privacyProtocol -> {
                                    goWebView(UrlConfig.privacyUrl())
                                }
                                vmMine.logout -> {
                                    UserAccountManager.instance.logout()
                                    MineTracker.logoutDone()
                                    // Dismisses the loading dialog through the same `attach` call
                                    // used to show it, keeping `loadingDialog` as the held
                                    // instance.
                                    loadingDialog = LoadingDialogHelper.dismiss().attach(requireActivity(), loadingDialog)
                                }
                                vmMine.loginOut -> {
                                    MineTracker.loginOutClick()
                                    // Suspends until the confirm dialog closes and yields whether the user confirmed
                                    val result = suspendCoroutine { cont ->
                                        var isConfirm = false
                                        val dialog = DialogRepo.create(
                                            requireContext(),
                                            content = "退出登录后我们还会继续保留您的账户数据，记得常回来看看哦~",
                                            btnConfirm = {
                                                isConfirm = true
                                                it.dismiss()
                                            })
                                        // `isConfirm` is set only by the confirm button, so
                                        // closing the dialog any other way resumes with false.
                                        dialog.setOnCompleteListener { cont.resume(isConfirm) }
                                        dialog.show()
                                    }
                                    if (result) {
                                        // Shown only after confirmation; cancelling skips both the
                                        // dialog and `performLogout`.
                                        loadingDialog = LoadingDialogHelper.show("登出中...")
                                            .attach(requireActivity(), loadingDialog)
                                        // The loading dialog stays up until performLogout returns,
                                        // then the same dialog is dismissed.
                                        UserAccountManager.instance.performLogout(true)
                                        loadingDialog = LoadingDialogHelper.dismiss().attach(requireActivity(), loadingDialog)
                                    }
                                }
                            }
                        } else {
                            Logger.error("Event", "${it}的data不是[${MineItem.KEY.dataClass}]类型")
                        }
                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Cleared here so that the next `onResume` refreshes the wallet.
        isFirstResume = false
        GoldAnimManager.unregister(this@MineFragment)
        MineTracker.pageEnd()
    }

    override fun onResume() {
        super.onResume()
        // isFirstResume is cleared only in onPause, so the wallet refresh is skipped on the first
        // resume and run on later returns to the page unless one is still running.
        if (!isFirstResume && !JobUtils.isActive(jobRefreshWallet)) {
            // The job is kept so `JobUtils.isActive` can prevent a second refresh from starting
            // while one is running.
            jobRefreshWallet = CoroutineUtils.launch(lifecycleScope) {
                UserWalletManager.instance.refreshWallet()
            }
        }
        // Runs on every resume, including the first, passing the previous holder so
        // `AdHolder.load` can reuse it.
        loadAdUserProtocolBelow()
        // Paired with the unregister in `onPause`, so the fragment receives gold animations only
        // while resumed.
        GoldAnimManager.register(this@MineFragment)
        MineTracker.pageStart()
    }

    /**
     * Each invite tap registers a fresh callback object; both callbacks call `requireActivity()`,
     * which throws if the fragment is no longer attached when the page calls back.
     */
    private fun loadInviteJsMethod() {
        JsBridge.getInstance().register(object : JsCallback {
            override fun onShareImage(bitmap: Bitmap?) {
                Log.e("loadInviteJsMethod", "onCallShareImg")
                ShareHelper.shareImage(requireActivity(), bitmap)
            }

            override fun onWithdrawal() {
                Log.e("loadInviteJsMethod", "onCallWithdrawal")
                requireActivity().startActivity(
                    UserWalletManager.instance.walletIntent(requireActivity())
                )
            }
        })
    }

    private fun goWebView(url: String, title: String = "") {
        WebViewActivity.start(requireActivity(), title, url)
    }

    private fun loadAdUserProtocolBelow() {
        CoroutineUtils.launch(lifecycleScope) {
            // Puts the ad directly after the privacy row. With the invite row present, the privacy
            // row is at index 5, giving position 6; without it, 4 + 1 = 5. If the row is not
            // found, -1 + 1 places the ad at 0.
            val position = (vhModels.indexOfFirst {
                it.data == vmMine.privacyProtocol
            } + 1)
            adVHUserProtocolBelow = AdHolder.load(adapter, adVHUserProtocolBelow, position, "duanju_mine_privacy")
        }
    }

    /**
     * The gold animation ends at the user card's gold icon; this may be null.
     */
    override fun onAnimGoldGetEndView(): View? = vhUserCard.getGoldIcon()

    /**
     * Explicitly uses the `GoldAnimTarget` default offset.
     */
    override fun onAnimGoldOffsetY(): Int = super<GoldAnimTarget>.onAnimGoldOffsetY()
}
