/*
 * Gives the rest of the app one place to save and read play history and unlocks. Writes are fired
 * on the repo's own IO scope, and reads suspend on Dispatchers.IO.
 */
package unnamed

import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.common.bean.ShortPlayUnLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Play history and unlocks in Room; every DAO call runs on Dispatchers.IO. */
class ShortPlayHistoryRepo private constructor() {
    companion object {
        val instance by lazy { ShortPlayHistoryRepo() }
    }

    /**
     * SupervisorJob keeps one failed insert from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Fetched on each use, which builds the database on first access.
     */
    private val dao get() = ShortPlayDatabase.get().shortPlayDao()

    fun save(history: ShortPlayHistory) {
        // Returns before the insert runs, so an immediate latest may not see it.
        scope.launch { dao.insertHistory(history) }
    }

    /** The most recently played drama's latest entry. */
    suspend fun latest(): ShortPlayHistory? = withContext(Dispatchers.IO) { dao.getTopHistories().firstOrNull() }

    /** One entry per drama, newest first. */
    suspend fun recent(limit: Int): List<ShortPlayHistory> =
        withContext(Dispatchers.IO) { dao.getRecentHistories().take(limit) }

    /** The drama's entry with the highest episode. */
    suspend fun latestOf(dramaId: Long): ShortPlayHistory? =
        withContext(Dispatchers.IO) { dao.getLatestHistory(dramaId).firstOrNull() }

    suspend fun unlocks(dramaId: Long): List<ShortPlayUnLock> = withContext(Dispatchers.IO) { dao.getUnlocks(dramaId) }

    fun saveUnlocks(list: List<ShortPlayUnLock>) {
        // toMutableList hands the DAO a new copy of list.
        scope.launch { dao.insertUnlocks(list.toMutableList()) }
    }
}
