/*
 * Defines queue steps; submit by default hands a task back to DialogQueue.
 */
package unnamed

/** A step of [DialogQueue]: [execute] shows it, and it calls [submit] with itself when done. */
interface TaskInterface {
    fun execute()

    fun cancel()

    fun submit(task: TaskInterface) = DialogQueue.submit(task)
}
