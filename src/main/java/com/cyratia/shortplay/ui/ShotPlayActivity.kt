/*
 * Plays a short drama in a full-screen activity that gets its item as JSON from the intent and
 * hands playback to ShortPlayManager, keyed by the item's union type. It also shows title, episode
 * and gold-coin headers. initView parses the item and wires the views, then initData asks the view
 * model for the last watched index, and the observer of that index builds the player. When the
 * player reports a locked episode, an unlock dialog opens. The dialog's success index is held in
 * mUnlockSuccessIndex, applied only while the activity is resumed, and kept across recreation
 * through the saved state.
 */
package com.cyratia.shortplay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.app.user.wallet.business.UserWalletManager
import com.library.framework.ui.BaseActivity
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.common.immersive.StatusBarUtil
import com.xiangji.dramaduo.R
import com.cyratia.shortplay.databinding.ActivityShortPlayBinding
import com.cyratia.shortplay.dialog.ShortSelectDialog
import com.cyratia.shortplay.dialog.ShortUnLockDialog
import com.cyratia.shortplay.repository.data.ShortDialogDataItem
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.vm.ShortTaskViewModel
import com.cyratia.shortplay.vm.ShotPlayActivityViewModel
import kotlinx.coroutines.launch
import unnamed.AdManager
import unnamed.AppConfig
import unnamed.DramaCallback
import unnamed.GoldAnimManager
import unnamed.GoldAnimTarget
import unnamed.JsonUtils
import unnamed.Loader
import unnamed.Logger
import unnamed.ShortPlayManager
import unnamed.ShortPlayTracker
import unnamed.ShortUnlockListener
import unnamed.Toaster
import unnamed.isTrue
import unnamed.singleClick

class ShotPlayActivity : BaseActivity(), GoldAnimTarget {
    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_UNLOCK_SUCCESS_INDEX = "key_success_index"

        /**
         * Serializes the item into KEY_DATA so initView can parse it back; with a null context
         * nothing is started.
         */
        fun start(context: Context?, item: ShortVideoItem) {
            val intent = Intent(context, ShotPlayActivity::class.java)
            intent.putExtra(KEY_DATA, JsonUtils.toJson(item))
            context?.startActivity(intent)
        }
        /**
         * For the union type matched here, the item is fetched again by drama_id (0 when absent)
         * and the first result is opened. A null or empty result goes through onError with code
         * -1, so the user sees a toast. Any other type is converted locally without a query.
         */
        fun startFromHistory(context: Context?, item: ShortPlayHistory) {
            if (TextUtils.equals(item.localUnionType, "kuaishou")) {
                ShortPlayManager.queryDramas("kuaishou", arrayListOf(item.drama_id?: 0L), object :
                    DramaCallback {
                    override fun onResult(list: MutableList<ShortVideoItem>?) {
                        list?.getOrNull(0)?.let {
                            start(context, it)
                        } ?: onError(-1, "未找到历史播放记录")
                    }

                    override fun onError(code: Int, msg: String?) {
                        Toaster.show(msg?: "发生了一点错误，请稍微再试~")
                    }

                    override fun onInitComplete(success: Boolean) {
                    }

                })
            } else {
                start(context, ShortPlayManager.convertHistory(item))
            }
        }
    }

    private lateinit var mBinding: ActivityShortPlayBinding
    private lateinit var mUnionType: String
    private lateinit var mShortData: ShortVideoItem
    /**
     * Episode index last reported by the player, used to mark the current entry in the selection
     * dialog.
     */
    private var mCurIndex = 0
    private var mUnlockDialog: ShortUnLockDialog? = null
    private val mViewModel: ShotPlayActivityViewModel by viewModels()
    private val mTaskModel: ShortTaskViewModel by viewModels()
    /**
     * True between onResume and onPause; unlockExe does nothing outside that window.
     */
    private var mIsResume = false
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Index from a finished unlock that has not been applied yet, or -1 when none is pending.
     */
    private var mUnlockSuccessIndex: Int = -1

    /**
     * Runs each time historyPlayIndex emits: it stamps the index on the item, registers the
     * listener, then shows the player fragment in viewShortPlay starting at that index.
     */
    private fun initPlayFragment(index: Int) {
        mShortData.index = index
        mShortData.watchEpisodeNum = index
        ShortPlayManager.initDrama(mUnionType, mShortData, mViewModel, object : ShortUnlockListener {
            // Both labels show the reported episode number; the count label adds a completion
            // suffix only when mShortData.isComplete is true.
            override fun onShortIndexChanged(index: Int) {
                mCurIndex = index
                mBinding.tvShortLeftTitle.text = "第${index}集"
                mBinding.tvShortCount.text =
                    if (mShortData.isComplete) "第${index}集 | 已完结" else "第${index}集"
            }
            override fun onShortNameChanged(shortName: String) {
                mBinding.tvShortTitle.text = shortName
            }

            override fun onUnlockRequired(currUnlockIndex: Int) {
                showUnlockDialog()
            }

        })
        ShortPlayManager.showPlayFragment(mUnionType, supportFragmentManager, R.id.viewShortPlay, index)
    }

    private fun showUnlockDialog() {
        // Clears any stale pending index, so only this dialog's result can trigger an unlock.
        mUnlockSuccessIndex = -1
        val index = mViewModel.unLockIndex
        mUnlockDialog = ShortUnLockDialog.newInstance(mShortData.title, index, mShortData.total)
        mUnlockDialog?.setTaskViewModel(mTaskModel)
        mUnlockDialog?.show(supportFragmentManager, "unlock")

        // A successful unlock stores the index and tries to apply it at once. If the activity is
        // paused at that moment, unlockExe returns early and onResume applies it later. The second
        // callback does nothing.
        mUnlockDialog?.setOnItemClickCallback({ unLockIndex ->
            Logger.log(">>ad广告观看结束 解锁成功 $unLockIndex")
            mUnlockSuccessIndex = unLockIndex
            unlockExe()
        }, {

        })

        ShortPlayTracker.onUnlockDialogShow()
    }

    private fun unlockExe() {
        // Needs both a pending index and a resumed activity; otherwise the index stays pending for
        // the next onResume.
        if (mUnlockSuccessIndex == -1 || !mIsResume) {
            return
        }
        ShortUnLockDialog.dismissDialog(mUnlockDialog, this@ShotPlayActivity);
        mUnlockDialog = null
        // Records the unlock for this item and episode before notifying the manager; resetting to
        // -1 last keeps a second call from repeating the unlock.
        mViewModel.insertUnlock(mShortData.id, mUnlockSuccessIndex)
        ShortPlayManager.onUnlockSuccess(mUnionType)
        mUnlockSuccessIndex = -1
    }

    override fun finish() {
        super.finish()
        ShortPlayManager.release(mUnionType)
        // Drops the delayed ad preload if finish comes within its 5000 ms delay.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A dialog restored with a recreated screen has lost its view model and callbacks: drop it,
        // the locked episode asks again.
        ShortUnLockDialog.dismissDialog(null, this)
        // Reads mShortData, so initView must already have parsed it.
        mViewModel.initTabList(mCurIndex, mShortData)
        mViewModel.historyPlayIndex.observe(this) {
            initPlayFragment(it)
        }
        // The observer is attached before this call, so the index it loads reaches
        // initPlayFragment.
        mViewModel.initLastIndex(mShortData.id)
        mHandler.postDelayed({
            AdManager.preload("duanju_reward_video")
        }, 5000)
    }

    override fun initView() {
        // mUnionType falls back to an empty string when the item has none, which takes the
        // non-special branch everywhere it is compared.
        mShortData = JsonUtils.fromJsonSafe(intent.getStringExtra(KEY_DATA), ShortVideoItem::class.java)
        mUnionType = mShortData.localUnionType ?: ""
        mBinding.tvShortSelect.text =
            mShortData.title + " · 共" + mShortData.totalCount + "集"
        mBinding.viewShortSelect.singleClick {
            val dialog =
                ShortSelectDialog.newInstance(mShortData, mViewModel.getDialogList(mCurIndex))
            dialog.show(supportFragmentManager, "selectIndex")
            ShortPlayTracker.onSelectClick()
        }

        // For this union type the title and count labels are hidden.
        if (TextUtils.equals(mUnionType, "kuaishou")) {
            mBinding.tvShortTitle.visibility = View.GONE
            mBinding.tvShortCount.visibility = View.GONE
        }



        // The gold header stays visible only when the config's myCoins flag is true.
        if (!isTrue(AppConfig.currentConfig().myCoins)) {
            mBinding.layPlayTopGold.visibility = View.GONE
        }

        showGoldValue(UserWalletManager.instance.goldCoin)
        // Collects wallet events in the activity's lifecycle scope. Only Loader events whose
        // payload key equals goldCoinKey update the shown balance, and such an event with null
        // data is logged instead.
        lifecycleScope.launch {
            UserWalletManager.instance.eventFlow.collect {
                val eventKey = UserWalletManager.goldCoinKey
                if (it is Loader) {
                    if (eventKey == it.payload.key) {
                        it.payload.data?.let { data ->
                            showGoldValue((data as Number).toInt())
                        } ?: Logger.error(
                            "Event",
                            "$it" + "的data不是[${eventKey.dataClass}]类型"
                        )

                    }
                }
            }
        }
        mBinding.ivShortLeftTitle.singleClick {
            finish()
        }
        mBinding.tvTopGoldGo.singleClick {
            startActivity(
                UserWalletManager.instance.walletIntent(this)
            )
            ShortPlayTracker.onGoldGoClick()
        }
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
        GoldAnimManager.unregister(this)
        ShortPlayTracker.setPageVisible(false)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs before onResume, so a pending unlock saved before recreation is applied by the
        // unlockExe call in onResume.
        val index = savedInstanceState.getInt(KEY_UNLOCK_SUCCESS_INDEX, -1)
        if (index != -1) {
            mUnlockSuccessIndex = index
        }
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        GoldAnimManager.register(this)
        unlockExe()
        ShortPlayTracker.setPageVisible(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a pending index is written; when the key is missing, the restore side reads -1 and
        // leaves the field unchanged.
        if (mUnlockSuccessIndex != -1) outState.putInt(KEY_UNLOCK_SUCCESS_INDEX, mUnlockSuccessIndex)
    }

    /**
     * Called with the episode picked in the selection dialog: the dialog tagged "selectIndex" is
     * dismissed first, then the player switches.
     */
    fun onSelectIndex(item: ShortDialogDataItem) {
        Logger.log(">>>>>onSelectIndex = " + item.index)
        supportFragmentManager.findFragmentByTag("selectIndex")?.run {
            if (this is DialogFragment) this.dismiss()
        }

        // Picking an episode that needs unlocking and is not unlocked switches to
        // mViewModel.unLockIndex rather than item.index. Unlocked or free items switch directly to
        // item.index.
        val selectIndex = if (!item.isHasUnlock && item.isNeedUnock) {
            //判断是否锁定, 重新判断, 跳转到第一个锁定集
            mViewModel.unLockIndex
        } else {
            item.index
        }
        ShortPlayManager.switchIndex(mUnionType, selectIndex)
    }

    override fun setContentView() {
        mBinding = ActivityShortPlayBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun showGoldValue(gold: Int) {
        mBinding.tvTopGoldValue.text = gold.toString()
    }

    /**
     * The header gold icon is where the gold animation ends, and the vertical offset below is the
     * status bar height.
     */
    override fun onAnimGoldGetEndView(): View {
        return mBinding.ivShortTopGoldIcon
    }

    override fun onAnimGoldOffsetY(): Int {
        return StatusBarUtil.getStatusBarHeight(this)
    }
}
