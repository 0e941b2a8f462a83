/*
 * Checks the short-play history repository and the playback view model against a new in-memory
 * Room database for each test. The stored app config sets freeIndex to 3 and lockIndex to 2, which
 * fixes the lock rules the view model test relies on. One test expects history queries to keep
 * only the newest row per drama, newest first. The other walks the view model through the free
 * range, one unlock, the episode dialog list and a reopen that must read the saved unlock back.
 * Writes are not awaited, so both tests poll the DAO with until before asserting.
 */
package com.cyratia.shortplay.vm

import android.os.Looper
import androidx.room.Room
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.shortplay.repository.data.ShortVideoItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.JsonUtils
import unnamed.PreferenceStore
import unnamed.ShortPlayDatabase
import unnamed.ShortPlayHistoryRepo

@RunWith(RobolectricTestRunner::class)
class ShotPlayActivityViewModelTest {
    private val repo = ShortPlayHistoryRepo.instance
    /**
     * A getter, so each use reaches the database setUp installed for this test rather than one
     * captured when the test object was built.
     */
    private val dao get() = ShortPlayDatabase.get().shortPlayDao()

    @Before
    fun setUp() {
        // Replacing the database before every test keeps rows from leaking between tests.
        // Main-thread queries are allowed because until and the assertions read the DAO on the
        // test thread.
        ShortPlayDatabase.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ShortPlayDatabase::class.java)
            .allowMainThreadQueries().build()
        PreferenceStore.putString(AppConfig.KEY, JsonUtils.toJson(AppConfig.Config(freeIndex = 3, lockIndex = 2)))
    }

    /**
     * Alternates draining the main looper with 10 ms sleeps for up to 200 rounds, and fails if
     * cond never holds.
     */
    private fun until(cond: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun history(id: Long, index: Int, ms: Long) = ShortPlayHistory().apply {
        drama_id = id; this.index = index; this.ms = ms; title = "剧$id"
    }

    @Test
    fun historyQueriesKeepNewestPerDrama() {
        listOf(history(1, 1, 100), history(1, 2, 200), history(2, 5, 300)).forEach(repo::save)
        until { dao.getRecentHistories().size == 2 && dao.getLatestHistory(1).firstOrNull()?.index == 2 }
        runBlocking {
            // Drama 2 was saved with the largest ms (300), so it comes first. Drama 1 keeps only
            // its newest index, 2.
            assertEquals(listOf(2L to 5, 1L to 2), repo.recent(10).map { it.drama_id to it.index })
            assertEquals(1, repo.recent(1).size)
            assertEquals(2L, repo.latest()!!.drama_id)
            assertEquals(2, repo.latestOf(1)!!.index)
        }
    }

    @Test
    fun lockRulesUnlocksAndStartIndex() {
        val drama = ShortVideoItem().apply { id = 42; total = 10 }
        repo.save(history(42, 4, 100))
        until { dao.getLatestHistory(42).isNotEmpty() }
        val vm = ShotPlayActivityViewModel().apply { initTabList(0, drama); initLastIndex(42) }
        until { vm.historyPlayIndex.value == 4 }

        // With freeIndex 3, index 2 plays freely, and index 3 is the first blocked one, which
        // unLockIndex also reports.
        assertFalse(vm.isNeedBlock(2))
        assertTrue(vm.isNeedBlock(3))
        assertEquals(3, vm.unLockIndex)
        // Unlocking at 3 with lockIndex 2 is expected to open 3 and 4, which moves the next block
        // to 5.
        vm.insertUnlock(42, 3)
        assertFalse(vm.isNeedBlock(4))
        assertTrue(vm.isNeedBlock(5))
        assertEquals(5, vm.unLockIndex)

        // The list has one entry per episode of the 10 in total. Position 3 holds index 4, the one
        // playing, which lies in the locked range but is unlocked.
        val list = vm.getDialogList(4)
        assertEquals(10, list.size)
        assertTrue(list[3].isPlay && list[3].isNeedUnock && list[3].isHasUnlock)
        assertFalse(list[1].isNeedUnock || list[1].isPlay)
        assertTrue(list[4].isNeedUnock && !list[4].isHasUnlock)

        until { dao.getUnlocks(42).size == 2 }
        // A new view model has only the database to learn that index 4 is open.
        val reopened = ShotPlayActivityViewModel().apply { initTabList(0, drama); initLastIndex(42) }
        until { reopened.historyPlayIndex.value != null }
        assertFalse(reopened.isNeedBlock(4))
    }
}
