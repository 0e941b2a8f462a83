/*
 * Room DAO over the play history and unlock tables; both inserts replace rows on key conflict.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.common.bean.ShortPlayUnLock

@Dao
interface ShortPlayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: ShortPlayHistory)

    /**
     * Keeps rows whose ms equals the largest ms for their drama_id, giving the newest play per
     * drama, newest first, up to 200; rows tied on ms all appear.
     */
    @Query("select * from  short_play_video_play as a where ms =(select max(ms) from short_play_video_play  as b where b.drama_id = a.drama_id) order by ms desc limit 200")
    fun getRecentHistories(): MutableList<ShortPlayHistory>

    /**
     * Same newest-per-drama query, capped at 4.
     */
    @Query("select * from  short_play_video_play as a where ms =(select max(ms) from short_play_video_play  as b where b.drama_id = a.drama_id) order by ms desc limit 4")
    fun getTopHistories(): MutableList<ShortPlayHistory>

    /**
     * Picks the row with the highest index, not the newest ms; the list holds zero or one row.
     */
    @Query("SELECT * FROM short_play_video_play WHERE drama_id=:drama_id order by `index` desc limit 1")
    fun getLatestHistory(drama_id: Long): MutableList<ShortPlayHistory>

    @Query("SELECT * FROM short_play_unlock WHERE id=:id")
    fun getUnlocks(id: Long): MutableList<ShortPlayUnLock>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUnlocks(unLockList: MutableList<ShortPlayUnLock>)
}
