/*
 * Robolectric tests of ShotPlayActivity, the drama player. They cover opening the first episode,
 * saving watch history, live gold updates, unlocking locked episodes through an ad, unlocks
 * granted while paused or across recreation, and continue-watching. setUp swaps in a fresh
 * in-memory database and stores a fixed AppConfig that sets which episodes are free or locked. The
 * tests get a real drama through ShortDramaManager, open the player from the intent that start
 * builds, and wait with until, which turns the paused looper in 20 ms steps.
 */
package com.cyratia.shortplay.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.app.user.wallet.business.UserWalletManager
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.widget.ShortPlayOnView
import com.selnolix.componentbase.impl.IInitListener
import com.stub.ads.AdNetwork
import com.xiangji.dramaduo.R
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import unnamed.AdManager
import unnamed.AppConfig
import unnamed.DramaCallback
import unnamed.JsonUtils
import unnamed.PreferenceStore
import unnamed.ShortDramaManager
import unnamed.ShortPlayDatabase
import unnamed.ShortPlayHistoryRepo
import unnamed.ShortPlayManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShotPlayActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This getter reads the singleton each time, so it always sees the in-memory database set in
     * setUp.
     */
    private val db get() = ShortPlayDatabase.get().shortPlayDao()

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the tests query the DAO directly on the test thread. Each
        // test starts with no history and no unlocks.
        ShortPlayDatabase.instance = Room.inMemoryDatabaseBuilder(app, ShortPlayDatabase::class.java)
            .allowMainThreadQueries().build()
        // The config is stored as JSON under AppConfig.KEY. The lock outcomes the tests expect
        // below follow from these three values.
        PreferenceStore.putString(AppConfig.KEY, JsonUtils.toJson(AppConfig.Config(myCoins = "1", freeIndex = 3, lockIndex = 2)))
        AdManager.initSdk(app, "test", object : IInitListener {
            override fun onInitSuccess(msg: String?) {}
            override fun onInitFailure(msg: String?) {}
        })
    }

    private fun until(what: String, cond: () -> Boolean) {
        // This allows up to 150 rounds of 20 ms virtual time plus 10 ms real sleep, then fails
        // with the label given.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    /** The home tab's way in: the first fetch starts the SDK, the second gets the page. */
    private fun firstDrama(): ShortVideoItem {
        var list: List<ShortVideoItem>? = null
        val callback = object : DramaCallback {
            override fun onResult(list0: MutableList<ShortVideoItem>?) { list = list0 }
            override fun onError(code: Int, msg: String?) {}
            override fun onInitComplete(success: Boolean) {}
        }
        // The callback must deliver during the call itself. If neither fetch fills list, list!!
        // fails the test.
        ShortDramaManager.fetchDramas(1, 12, callback)
        if (list == null) ShortDramaManager.fetchDramas(1, 12, callback)
        return list!![0]
    }

    private fun open(item: ShortVideoItem): ActivityController<ShotPlayActivity> {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShotPlayActivity.start(home, item)
        // The player is built from the intent that start recorded, so it receives exactly the
        // extras that start put there.
        return Robolectric.buildActivity(ShotPlayActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    private fun ShotPlayActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun ShotPlayActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Picks episode [n] in the picker and returns whether its cell showed the lock. */
    private fun ShotPlayActivity.pick(n: Int): Boolean {
        findViewById<View>(R.id.viewShortSelect).performClick()
        // Adapter positions start at 0, so episode 6 is position 5. The wait lasts until that
        // cell's holder is bound.
        until("picker") { dialog("selectIndex")?.view?.findViewById<RecyclerView>(R.id.rvShortSelect)?.findViewHolderForAdapterPosition(n - 1) != null }
        val cell = dialog("selectIndex")!!.requireView().findViewById<RecyclerView>(R.id.rvShortSelect).findViewHolderForAdapterPosition(n - 1)!!.itemView
        // The lock state is read before the click, because the click can open the unlock dialog
        // and change the picker.
        val locked = cell.findViewById<View>(R.id.ivSelectLock).visibility == View.VISIBLE
        cell.performClick()
        return locked
    }

    private fun ShotPlayActivity.watchUnlockAd() {
        until("unlock dialog") { dialog("unlock")?.view != null }
        dialog("unlock")!!.requireView().findViewById<View>(R.id.tvDialogSureButton).performClick()
        // The ad is ready once a view with the close tag appears inside the unlock dialog.
        until("ad") { dialog("unlock")!!.requireView().findViewWithTag<View>(AdNetwork.CLOSE_TAG) != null }
    }

    private fun closeAd(activity: ShotPlayActivity) =
        activity.dialog("unlock")!!.requireView().findViewWithTag<View>(AdNetwork.CLOSE_TAG).performClick()

    @Test
    fun opensFirstEpisodeStoresHistoryFollowsGoldAndBackReleases() {
        val drama = firstDrama()
        val activity = open(drama).get()
        assertEquals("逆袭千金归来 · 共80集", activity.text(R.id.tvShortSelect))
        until("episode 1") { activity.text(R.id.tvShortLeftTitle) == "第1集" }
        assertEquals("逆袭千金归来", activity.text(R.id.tvShortTitle))
        // The episode line joins the current episode and the finished status.
        assertEquals("第1集 | 已完结", activity.text(R.id.tvShortCount))

        // Episode 2 shows no lock under the config from setUp.
        assertFalse(activity.pick(2))
        until("episode 2") { activity.text(R.id.tvShortLeftTitle) == "第2集" }
        // History is written asynchronously, so the test waits for the latest row to reach episode
        // 2.
        until("history") { db.getLatestHistory(drama.id).firstOrNull()?.index == 2 }
        assertEquals(drama.id, runBlocking { ShortPlayHistoryRepo.instance.latest() }!!.drama_id)

        // Posting a gold loader of 88 on the wallet's event flow must update the top gold label
        // without any network call.
        UserWalletManager.instance.eventFlow.post(UserWalletManager.goldCoinKey.createLoader(88))
        until("gold") { activity.text(R.id.tvTopGoldValue) == "88" }

        activity.findViewById<View>(R.id.ivShortLeftTitle).performClick()
        // The back icon finishes the player.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lockedPickGoesToFirstLockedAndUnlockPlaysOnAndPersists() {
        val drama = firstDrama()
        val activity = open(drama).get()
        until("episode 1") { activity.text(R.id.tvShortLeftTitle) == "第1集" }
        // Picking episode 6 shows its lock. The test expects playback to resume at episode 3, not
        // 6.
        assertTrue(activity.pick(6))
        activity.watchUnlockAd()
        // The picker is gone once the unlock ad is running.
        assertNull(activity.dialog("selectIndex"))
        closeAd(activity)
        until("episode 3") { activity.text(R.id.tvShortLeftTitle) == "第3集" }
        // The unlocked indices are sorted before comparing, so the order they were inserted in
        // does not matter. Exactly 3 and 4 must be stored.
        until("unlocks") { db.getUnlocks(drama.id).map { it.index }.sorted() == listOf(3, 4) }
        assertNull(activity.dialog("unlock"))

        // A new screen starts at the last watched episode, which stays unlocked.
        val again = open(drama).get()
        until("episode 3 again") { again.text(R.id.tvShortLeftTitle) == "第3集" }
        assertNull(again.dialog("unlock"))
    }

    @Test
    fun unlockGrantedWhilePausedIsAppliedAfterRecreation() {
        val drama = firstDrama()
        val controller = open(drama)
        until("episode 1") { controller.get().text(R.id.tvShortLeftTitle) == "第1集" }
        controller.get().pick(3)
        controller.get().watchUnlockAd()
        // Pausing before the ad is closed makes this test about an unlock granted while the player
        // is not resumed.
        controller.pause()
        closeAd(controller.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // After 200 ms of looper time, nothing has been stored while paused.
        assertTrue(db.getUnlocks(drama.id).isEmpty())

        // recreate must then store the unlock and close the dialog.
        controller.recreate()
        until("unlock stored") { db.getUnlocks(drama.id).isNotEmpty() }
        until("dialog closed") { controller.get().dialog("unlock") == null }
    }

    @Test
    fun recreatedPlayerDropsTheRestoredUnlockDialogAndAsksAgain() {
        val controller = open(firstDrama())
        until("episode 1") { controller.get().text(R.id.tvShortLeftTitle) == "第1集" }
        controller.get().pick(3)
        until("unlock dialog") { controller.get().dialog("unlock")?.view != null }
        // Recreating while the unlock dialog is showing restores it. The player must drop it
        // rather than keep it.
        controller.recreate()
        until("restored dialog dropped") { controller.get().dialog("unlock") == null }
        // After the restored dialog is gone, a fresh pick, ad and close must still reach episode
        // 3.
        controller.get().pick(3)
        controller.get().watchUnlockAd()
        closeAd(controller.get())
        until("episode 3") { controller.get().text(R.id.tvShortLeftTitle) == "第3集" }
    }

    @Test
    fun continueWatchingOpensTheEpisodeItNames() {
        val drama = firstDrama()
        listOf(2, 1).forEach { i ->
            db.insertHistory(ShortPlayHistory().apply { drama_id = drama.id; index = i; ms = 3L - i; total = drama.total })
        }
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prompt = ShortPlayOnView(home)
        // convertHistory turns the latest history row into the item the prompt displays.
        prompt.setData(ShortPlayManager.convertHistory(runBlocking { ShortPlayHistoryRepo.instance.latest() }!!))
        assertEquals("上次看到第1集", prompt.findViewById<TextView>(R.id.tvShortLastWatchIndex).text.toString())
        prompt.findViewById<View>(R.id.tvShortGoOnPlay).performClick()
        // The player is built from the intent the prompt started, so it opens the episode the
        // prompt names.
        val player = Robolectric.buildActivity(ShotPlayActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        until("episode 1") { player.text(R.id.tvShortLeftTitle) == "第1集" }
    }
}
