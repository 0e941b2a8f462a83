/*
 * Event loop tied to one thread. unpark reads that thread once and wakes it only when the caller
 * is another thread; delayed resumes go to the global scheduler.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadEventLoop : EventLoopBase() {
    abstract val thread: Thread

    open fun scheduleResumeAfterDelay(now: Long, delayedTask: DelayedEventLoop.Task) =
        Schedulers.global.schedule(now, delayedTask)

    fun unpark() {
        val thread = thread // read the property once
        if (Thread.currentThread() !== thread) {
            DebugHooks.onUnpark()
            LockSupport.unpark(thread)
        }
    }
}
