/*
 * Keeps a FIFO of tasks and the one that is running. show starts the first task, and each submit
 * by the running task starts the next, so tasks never overlap.
 */
package unnamed

/** Runs its tasks one after another in the order added; a task ends by calling submit(itself). */
object DialogQueue {
    private val tasks = ArrayDeque<TaskInterface>()
    private var current: TaskInterface? = null

    fun add(task: TaskInterface): DialogQueue = apply { tasks.addLast(task) }

    /** Starts the queue unless a task is already running. */
    fun show() {
        if (current == null) next()
    }

    fun submit(task: TaskInterface) {
        // A submit from any task other than the running one, such as a second submit or one after
        // clear, is ignored. Example: add(A).add(B).show() runs A; A's submit starts B; B's submit
        // leaves current empty.
        if (task !== current) return
        current = null
        next()
    }

    /** Drops the waiting tasks and cancels the running one. */
    fun clear() {
        val running = current
        // current is emptied before cancel, so a submit from the cancelled task is ignored.
        current = null
        tasks.clear()
        running?.cancel()
    }

    private fun next() {
        val task = tasks.removeFirstOrNull() ?: return
        current = task
        task.execute()
    }
}
