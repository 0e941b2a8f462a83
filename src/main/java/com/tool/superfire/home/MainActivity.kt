/*
 * Hosts the main tabbed screen, pairing a ViewPager2 of fragments with a TabLayout through
 * TabLayoutMediator, with tabs supplied by MainViewModel. createIntent stores the starting tab
 * index. initViewPager reads it on creation, and onNewIntent reads it when the activity is reused.
 * initData wires tab switching through the event bus, the last-watched-video data, a queue of
 * startup dialogs, and delayed ad callback registration and event reports. finish clears the
 * dialog queue and scheduled tasks. The back key chooses between a quit-operation screen, a
 * quit-ad screen, a double-press guard, or a toast.
 */
package com.tool.superfire.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.library.framework.ui.BaseActivity
import com.cyratia.shortplay.dialog.ShortGoldGasDialog
import com.tool.superfire.databinding.ActivityMainBinding
import com.tool.superfire.databinding.WidgetTabViewBinding
import com.tool.superfire.quit.QuitAdActivity
import com.tool.superfire.quit.QuitOperateActivity
import com.umeng.socialize.UMShareAPI
import com.xiangji.dramaduo.R

import unnamed.AdManager
import unnamed.AppConfig
import unnamed.BackPressGuard
import unnamed.DialogQueue
import unnamed.FirstVideoHolder
import unnamed.GasTracker
import unnamed.Logger
import unnamed.NoRedPackTask
import unnamed.NoticeDialogTask
import unnamed.PlayVideoTask
import unnamed.RedPackTask
import unnamed.RegularAgreementManager
import unnamed.StartupDialogTask
import unnamed.TaskScheduler
import unnamed.Toaster
import unnamed.ViewUtils

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Shared extra key, read back by initViewPager with default 0 and by onNewIntent with
         * sentinel -1.
         */
        private const val KeyPosition = "tabPosition"

        /**
         * The tab position is always written; pushData only when it is non-null.
         */
        fun createIntent(context: Context, position: Int,pushData: String?): Intent {
            return Intent(context, MainActivity::class.java).apply {
               putExtra(KeyPosition, position)
               pushData?.let {
                    putExtra("pushData", it)
               }

            }
        }
    }

    /**
     * Set only by the ad callback registered 300 after initData. Until that callback reports, back
     * presses skip the quit-ad screen.
     */
    private var mHasQuitAd = false
    /**
     * Inflated on first access with no locking, so it must only be touched from one thread.
     */
    private val mBinding : ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    private val mMainViewModel: MainViewModel  by viewModels()
    private var tabPosition = 0
    /**
     * One lazily made instance is shared by the dialog queue and by every tab selection, which
     * calls attach on it again.
     */
    private val taskLowValueUserRedPack by lazy { RedPackTask() }
    private var isFirstResume: Boolean = true

    // Triples the pager's touch slop so a swipe has to travel further before paging
    private fun changeViewPager() {
        // Reaches private fields by reflection. If either lookup or cast fails, the error is
        // logged and the slop stays unchanged. Example: a slop of 8 becomes 24.
        try{
            val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView").run {
                isAccessible = true
                get(mBinding.viewPager) as RecyclerView
            }
            RecyclerView::class.java.getDeclaredField("mTouchSlop").run {
                isAccessible = true
                set(recyclerView, ((get(recyclerView)) as Int) * 3)
            }
        }catch (ee:Exception){
            Logger.log(">>>>>ee $ee")
        }
    }

    private fun getCurTabId(): Int {
        // Falls back to R.id.tab_home when no tab exists at the pager's current index.
        return mBinding.tabLayout.getTabAt(mBinding.viewPager.currentItem)?.id ?: R.id.tab_home
    }

    private fun initGasView(){
        with(mBinding) {
            // Hides the gas entry when fuelStation has no value. The click listener is still
            // attached either way.
            if (ViewUtils.hasValue(AppConfig.currentConfig().fuelStation).not()) viewGasTask.isVisible =
                false
            viewGasTask.setListener {
                ShortGoldGasDialog.show(null)
                GasTracker.trackClick(viewPager.currentItem)
            }

        }
    }
    private fun initViewPager() {
        // A missing extra or null intent starts on tab 0.
        tabPosition = intent?.getIntExtra(KeyPosition, 0) ?: 0
        val tabs: ArrayList<MainTabInfo> = mMainViewModel.getTabs(this)
        mBinding.viewPager.adapter = MainViewPagerAdapter(this, tabs)
        mBinding.viewPager.currentItem = tabPosition
        mBinding.viewPager.offscreenPageLimit = 1
        // Each tab gets a custom view and takes its id from MainTabInfo. The selection listener
        // and spv.setVisible rely on that id rather than on the position.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val widgetTabViewBinding = WidgetTabViewBinding.inflate(LayoutInflater.from(this))
            widgetTabViewBinding.mTabLabel.text = tabs[position].title
            widgetTabViewBinding.mTabImg.setImageResource(tabs[position].imageId)
            tab.customView = widgetTabViewBinding.root
            tab.id = tabs[position].id
        }.attach()
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 1 hides the status bar. That page is the gold tab when myCoins has a
                // value, and short video otherwise.
                showStatusBar(position)
            }
        })
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                taskLowValueUserRedPack.attach(this@MainActivity)
                // A null tab falls back to the id of the pager's current tab.
                mBinding.spv.setVisible(tab?.id ?: getCurTabId())
                tab?.customView?.findViewById<ImageView>(R.id.mTabImg)?.isSelected = true
                tab?.customView?.findViewById<TextView>(R.id.mTabLabel)?.setTextColor(
                    ViewUtils.getColorCompat(this@MainActivity,
                    R.color.main_tab_select))
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<ImageView>(R.id.mTabImg)?.isSelected = false
                tab?.customView?.findViewById<TextView>(R.id.mTabLabel)?.setTextColor(
                    ViewUtils.getColorCompat(this@MainActivity,
                    R.color.main_tab_normal))
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun setContentView() {
        setContentView(mBinding.root)
        ViewUtils.applyStatusBarStyle(this)
        ViewUtils.initStatusBar(this)
    }

    override fun initView() {
        changeViewPager()
        initViewPager()
        initGasView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Any component posting an index on "constants_tab" switches pages. The index is not
        // range-checked here.
        LiveEventBus.get<Int>("constants_tab").observe(this) { index: Int ->
            mBinding.viewPager.currentItem = index
        }
        mMainViewModel.lastWatchVideo.observe(this, Observer{
            mBinding.spv.setData(it)
        })
        showMainActivityDialog()
        // Ad work is staggered at 300, 1000 and 2000 through TaskScheduler. finish cancels any of
        // these tasks that have not yet run.
        TaskScheduler.schedule(300) {
            AdManager.registerCallback("duanju_apply_back") { mHasQuitAd = it }
        }
        TaskScheduler.schedule(1000) {
            AdManager.reportEvent("duanju_reward_task")
            AdManager.reportEvent("duanju_reward_video")
        }
        TaskScheduler.schedule(2000) {
            AdManager.reportEvent("duanju_reward_petrol")
        }
    }

    private fun showMainActivityDialog() {
        DialogQueue
            .add(StartupDialogTask())
            .add(NoticeDialogTask())
            .also {
                // Exactly one of PlayVideoTask or NoRedPackTask is queued, after the startup and
                // notice tasks.
                if (RegularAgreementManager.isVideoTaskEnabled()) {
                    it.add(PlayVideoTask())
                } else {
                    it.add(NoRedPackTask())
                }
            }
            .add(taskLowValueUserRedPack)
            .show()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, dropping queued dialogs and pending scheduled tasks tied to
        // this screen.
        DialogQueue.clear()
        TaskScheduler.cancelAll()
    }

    private fun showStatusBar(position: Int) {
        ViewUtils.setStatusBarVisible(this,position != 1)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return when {
                // Checks run in order. A stored first video wins over the quit ad, and both are
                // handled before the double-press guard. Each of these branches consumes the key.
                FirstVideoHolder.getFirstItem()!=null->true.also { QuitOperateActivity.start(this) }
                mHasQuitAd-> true.also { QuitAdActivity.start(this) }
                // Only when the guard passes does the default back handling run. Otherwise a toast
                // is shown and the key is consumed.
                BackPressGuard.check()-> super.onKeyDown(keyCode, event)
                else-> {Toaster.show("再按一次退出").let { true }}
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to UMShareAPI as well, so share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // -1 means no tab was requested, so a reused activity keeps its current page unless the
        // extra is present.
        intent?.getIntExtra(KeyPosition, -1)?.takeIf { it != -1 }?.let {

            tabPosition = it
            mBinding.viewPager.currentItem = tabPosition
        }
    }

    override fun onPause() {
        super.onPause()
        isFirstResume = false
    }
}
