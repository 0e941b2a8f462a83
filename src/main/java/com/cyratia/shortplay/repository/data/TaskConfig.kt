/*
 * Holds one gold task's id, title and gold amount; @Keep stops code shrinking from renaming or
 * removing it.
 */
package com.cyratia.shortplay.repository.data

import androidx.annotation.Keep

/** One gold task. */
@Keep
class TaskConfig {
    var id: String? = null
    var title: String? = null
    var gold: Int = 0
}
