/*
 * Keeps one drama's episode lock state for the player. initTabList must run first, because total,
 * the cover and the fallback start episode all read the stored drama. initLastIndex then loads the
 * saved unlocks into memory and publishes the start episode. The other members read that set, and
 * insertUnlock adds to the set and the database together.
 */
package com.cyratia.shortplay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.common.bean.ShortPlayUnLock
import com.cyratia.shortplay.repository.data.ShortDialogDataItem
import com.cyratia.shortplay.repository.data.ShortVideoItem
import kotlinx.coroutines.launch
import unnamed.ShortPlayConfig
import unnamed.ShortPlayHistoryRepo

/**
 * The player's episodes: episodes from [ShortPlayConfig.freeIndex] on are locked until unlocked;
 * unlocks and the episode to start at come from the play history database.
 */
class ShotPlayActivityViewModel : ViewModel() {
    private val repo = ShortPlayHistoryRepo.instance
    private var drama: ShortVideoItem? = null
    /**
     * Episode numbers unlocked so far, filled from the database and by insertUnlock; episodes
     * below freeIndex() need no entry.
     */
    private val unlocked = HashSet<Int>()

    /**
     * The episode to start at: the one a history entry names (its watchEpisodeNum, as the
     * continue-watching prompt shows it), else the highest watched one, else the drama's own index.
     */
    val historyPlayIndex = MutableLiveData<Int>()

    private val total get() = drama?.total ?: 0

    /** The first episode still locked, or the last episode when none is. */
    val unLockIndex: Int
        get() = (ShortPlayConfig.freeIndex()..total).firstOrNull { isNeedBlock(it) } ?: total

    fun initTabList(curIndex: Int, item: ShortVideoItem) {
        drama = item
    }

    fun initLastIndex(dramaId: Long) {
        viewModelScope.launch {
            unlocked.addAll(repo.unlocks(dramaId).map { it.index })
            // Example: watchEpisodeNum 0 and a latest history row at episode 4 gives 4; with no
            // row and a drama index of 0 the result is 0, which the next line raises to 1.
            val last = drama?.watchEpisodeNum?.takeIf { it > 0 } ?: repo.latestOf(dramaId)?.index ?: drama?.index ?: 1
            historyPlayIndex.value = last.coerceAtLeast(1)
        }
    }

    /**
     * Example: with freeIndex() 3, episodes 1 and 2 are never blocked, and episode 3 stays blocked
     * until it is in unlocked.
     */
    fun isNeedBlock(index: Int): Boolean = index >= ShortPlayConfig.freeIndex() && index !in unlocked

    /** Unlocks [ShortPlayConfig.lockIndex] episodes from [index] on and stores them. */
    fun insertUnlock(dramaId: Long, index: Int) {
        // Example: index 8, lockIndex() 3 and total 9 give 8..9, capped at the last episode; an
        // index past total gives an empty list.
        val indexes = (index..minOf(index + ShortPlayConfig.lockIndex() - 1, total)).toList()
        unlocked.addAll(indexes)
        repo.saveUnlocks(indexes.map { ShortPlayUnLock(dramaId, it) })
    }

    fun getDialogList(curIndex: Int): List<ShortDialogDataItem> = (1..total).map {
        ShortDialogDataItem().apply {
            index = it
            isPlay = it == curIndex
            // Marks every episode from freeIndex() on as lockable, whether or not it is unlocked;
            // isHasUnlock carries the unlock itself.
            isNeedUnock = it >= ShortPlayConfig.freeIndex()
            isHasUnlock = it in unlocked
            coverImage = drama?.coverImage
        }
    }
}
