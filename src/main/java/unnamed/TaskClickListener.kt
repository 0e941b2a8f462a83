/*
 * Callback for a click on a task item, receiving its TaskConfig.
 */
package unnamed

import com.cyratia.shortplay.repository.data.TaskConfig

interface TaskClickListener {
    fun onClickTask(item: TaskConfig)
}
