/*
 * View holder for a wallet card that shows the current user's avatar, nickname, gold balance and
 * its money value, plus withdraw and invite-code actions. When a lifecycle owner exists,
 * onBindView starts two coroutines that watch the account and wallet event flows, and onRecycle
 * cancels both. A matching account event sets data to Unit, while a matching gold event only
 * redraws the gold texts through refreshGold.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.app.user.account.business.UserAccountManager
import com.app.user.account.datasource.network.UserBean
import com.app.user.databinding.UserWalletCardVhBinding
import com.app.user.wallet.business.UserWalletManager
import com.app.user.wallet.ui.withdraw.WithdrawActivity
import kotlinx.coroutines.Job

class UserWalletCardVh(eventFlow: Subscribable<MarkerInterface>) : EventSource(eventFlow) {
    private val binding by viewBinding(UserWalletCardVhBinding::bind)
    /**
     * Both jobs are kept so that onRecycle can cancel the flow collectors started in onBindView.
     */
    private var goldJob: Job? = null
    private var userInfoJob: Job? = null


    override fun onRecycle() {
        userInfoJob?.cancel()
        goldJob?.cancel()
        super.onRecycle()
    }

    override fun onBindView(itemView: View) {
        super.onBindView(itemView)

        // Without a lifecycle owner no collectors start, so later account or wallet changes are
        // not shown on the card.
        lifecycleOwner?.let { owner ->
            userInfoJob = owner.lifecycleScope.launch {
                UserAccountManager.instance.getEventFlow().collect { event ->
                    if (event is Loader) {
                        val key = UserAccountManager.userInfoKey
                        // Only events for the user-info key are handled, and an event with a null
                        // payload is logged as an error instead.
                        if (key == event.payload.key) {
                            val data = event.payload.data
                            if (data != null) {
                                Logger.debug("UserWalletCardVH", "ActionUserInfoChanged")
                                this@UserWalletCardVh.data = Unit
                            } else {
                                Logger.error(
                                    "Event",
                                    event.toString() + "的data不是[" + key.dataClass + "]类型"
                                )
                            }
                        }
                    }
                }
            }
            goldJob = owner.lifecycleScope.launch {
                UserWalletManager.instance.eventFlow.collect { event ->
                    if (event is Loader) {
                        val key = UserWalletManager.goldCoinKey
                        if (key == event.payload.key) {
                            // A non-null payload redraws the gold texts, and a null payload falls
                            // through the elvis to the error log.
                            event.payload.data?.let {
                                Logger.debug("UserWalletCardVH", "ActionGoldCoinChanged")
                                refreshGold()
                            } ?: Logger.error(
                                "Event",
                                event.toString() + "的data不是[" + key.dataClass + "]类型"
                            )
                        }
                    }
                }
            }
        }

        binding?.let {
            // The gold group is shown only when the config's myCoins value passes hasValue.
            it.groupMineGold.isVisible = hasValue(AppConfig.currentConfig().myCoins)

            val userInfo = getUserInfo()
            // A missing user yields an empty avatar, nickname and invite code rather than skipping
            // the views.
            val avatar = userInfo?.avatar ?: ""
            loadImage(it.ivAvatar, avatar)

            val nickName = userInfo?.nickName ?: ""
            it.tvNickName.text = nickName

            refreshGold()

            ClickUtils.setClickListener(it.tvWithdraw, object : ClickHandler {
                override fun onClick(view: View?) {
                    ActivityStack.getTopActivity()?.let { activity ->
                        activity.startActivity(WithdrawActivity.createIntent(activity))
                        // The click event is sent only when a top activity exists to start
                        // WithdrawActivity.
                        sendEvent(EventSource.clickAction.createLoader(Unit))
                    }
                }
            })
            val inviteCode = userInfo?.inviteCode ?: ""
            // One config check controls both the invite label and its copy button.
            val showInvite = hasValue(AppConfig.currentConfig().inviteFriend)
            it.tvInvite.isVisible = showInvite
            it.tvCopeInviteCode.isVisible = showInvite
            it.tvInvite.text = "邀请码: $inviteCode"
            // The handler keeps the invite code read at bind time, so it stays the same until the
            // next bind.
            ClickUtils.setClickListener(it.tvCopeInviteCode, InviteCodeCopyClick(it, inviteCode))
        }
    }

    /**
     * Both labels read UserWalletManager.instance.goldCoin directly, and the logged value is null
     * when binding is null.
     */
    private fun refreshGold() {
        val gold = binding?.tvGold?.let {
            val format = UserWalletManager.instance.goldCoin.toString()
            it.text = format
            format
        }

        binding?.tvGoldMoney?.let {
            it.text = MoneyFormat.format(UserWalletManager.instance.goldCoin) + "元"
        }
        Logger.debug("UserWalletCardVH", "gold: $gold")
    }

    override fun getGoldIcon(): View? {
        return binding?.ivGold
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = UserWalletCardVhBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun getUserInfo(): UserBean? {
        return UserAccountManager.instance.getCurrentUser()
    }

    companion object
}
