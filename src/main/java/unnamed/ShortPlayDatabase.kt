/*
 * Opens the Room database for play history and unlocks once per process and hands the same
 * instance to every caller.
 */
package unnamed

import androidx.annotation.VisibleForTesting
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.common.bean.ShortPlayUnLock

@Database(entities = [ShortPlayHistory::class, ShortPlayUnLock::class], version = 1, exportSchema = false)
abstract class ShortPlayDatabase : RoomDatabase() {
    abstract fun shortPlayDao(): ShortPlayDao

    companion object {
        @Volatile
        @VisibleForTesting
        var instance: ShortPlayDatabase? = null

        /**
         * Double-checked under the lock so two threads cannot both build it;
         * AppContextHolder.context must be set first.
         */
        fun get(): ShortPlayDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(AppContextHolder.context, ShortPlayDatabase::class.java, "short_play.db")
                .build().also { instance = it }
        }
    }
}
