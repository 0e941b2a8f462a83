/*
 * Runs Task runnables on one daemon thread per DelayedEventLoop. The caller passes the current
 * time, so the delay is the due time minus now. The returned handle cancels the pending run.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Base of the app's event loops. */
abstract class EventLoopBase

/** Runs delayed tasks when they are due, on one daemon thread. */
class DelayedEventLoop(private val name: String) {
    /** A task due at [nanoTime] on [NanoClock]'s scale. */
    open class Task(@JvmField val nanoTime: Long, private val block: Runnable) : Runnable by block

    /**
     * A daemon thread, so a pending task never keeps the process alive.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, name).apply { isDaemon = true } }

    /** Runs [task] once [now] has advanced to its [Task.nanoTime]; the handle cancels it. */
    fun schedule(now: Long, task: Task): DisposableHandle {
        // Example: now 1_000_000 and nanoTime 3_000_000 give a 2 ms delay. A due time already
        // passed gives a negative delay, which the executor runs at once.
        val future = executor.schedule(task, task.nanoTime - now, TimeUnit.NANOSECONDS)
        // cancel(false) stops a task that has not started but does not interrupt one that is
        // running.
        return DisposableHandle { future.cancel(false) }
    }
}

object Schedulers {
    /**
     * Created on first use.
     */
    val global by lazy { DelayedEventLoop("global-delayed-loop") }
}

/** Hooks for tests to watch event loops; they do nothing in the app. */
object DebugHooks {
    fun onUnpark() {}
}
