package com.cyratia.common.bean

import androidx.annotation.Keep
import androidx.room.Entity

/** An unlocked episode; id is the drama id. */
@Keep
@Entity(tableName = "short_play_unlock", primaryKeys = ["id", "index"])
class ShortPlayUnLock(var id: Long = 0, var index: Int = 0)
