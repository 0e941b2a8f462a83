/*
 * Defines the coroutine classes behind the package's builders, all built on AbstractCoroutine from
 * kotlinx.coroutines. The launch-style ones report failures nobody awaits, the async-style ones
 * keep them for await, and the lazy variants start their block in onStart. ScopedCoroutine and its
 * subclasses run a block for a suspended caller, uCont, and resume it once the block and its
 * children have ended. Depending on how and where the block finished, they resume the caller
 * directly, through its dispatcher, or later.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/** Starts the coroutine's [block] on [receiver] as [start] says (a lazy start waits for start()). */
internal fun <R, T> AbstractCoroutine<T>.startWith(start: CoroutineStart, receiver: R, block: suspend R.() -> T) =
    start(start, receiver, block)

/** The coroutine of [launch]: a failure nobody awaits goes to the context's exception handler. */
abstract class JobCoroutineBase(context: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(context, true, active) {
    // Returning true marks the failure as handled, so it is not reported again.
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}

class JobCoroutine(context: CoroutineContext, active: Boolean) : JobCoroutineBase(context, active)

class LazyJobCoroutine(context: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) :
    JobCoroutineBase(context, false) {
    /**
     * This coroutine is both the block's receiver and its completion, so the block's end completes
     * the job itself.
     */
    override fun onStart() = CoroutineStarter.startCoroutine(block, this, this)
}

/** The coroutine of [async]: its failure is kept for [await]. */
open class PendingCoroutine<T>(context: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(context, true, active), PendingResult<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T
}

class LazyPendingCoroutine<T>(context: CoroutineContext, private val block: suspend CoroutineScope.() -> T) :
    PendingCoroutine<T>(context, false) {
    override fun onStart() = CoroutineStarter.startCoroutine(block, this, this)
}

/**
 * The coroutine of [withContext]: it ends when its block and its children have ended, then
 * resumes the caller's continuation [uCont] with the block's value or failure.
 */
internal open class ScopedCoroutine<in T>(context: CoroutineContext, @JvmField val uCont: Continuation<T>) :
    AbstractCoroutine<T>(context, true, true) {
    /**
     * True only inside finishAtOnce, where afterResume must store the outcome rather than resume
     * uCont.
     */
    private var starting = false
    /**
     * Receives the outcome that afterResume produces during finishAtOnce; it stays
     * COROUTINE_SUSPENDED while the coroutine still waits for children.
     */
    private var early: Any? = COROUTINE_SUSPENDED

    // A failure goes to the caller, not to the parent job.
    override val isScopedCoroutine: Boolean get() = true

    /** The block's value, or a [FailureResult] when it failed or was cancelled. */
    protected fun outcome(state: Any?): Any? = getCompletionExceptionOrNull()?.let { FailureResult(it) } ?: state

    // Ended after waiting for children, maybe on another thread: back through the caller's dispatcher.
    override fun afterCompletion(state: Any?) = uCont.intercepted().resumeWith(toResult(outcome(state), uCont))

    // Ended by the block itself, already on the right thread.
    override fun afterResume(state: Any?) {
        if (starting) early = outcome(state) else uCont.resumeWith(toResult(outcome(state), uCont))
    }

    /** Completes with the value of a block that ended without suspending (see CoroutineStartUtils). */
    @Suppress("UNCHECKED_CAST")
    fun finishAtOnce(value: Any?): Any? {
        starting = true
        // resumeWith completes the coroutine; with no children left it calls afterResume at once,
        // which fills early.
        resumeWith(if (value is FailureResult) Result.failure(value.exception) else Result.success(value as T))
        starting = false
        val result = early
        // Example: a block that returned 5 with no children leaves early at 5, which is returned
        // directly. With a child still running, early stays COROUTINE_SUSPENDED and
        // afterCompletion resumes uCont later.
        return if (result === COROUTINE_SUSPENDED) result else toResult(result, uCont).getOrThrow()
    }
}

/** A [ScopedCoroutine] started inside the new context's thread elements; the caller resumes under its own. */
internal class ThreadContextCoroutine<in T>(context: CoroutineContext, uCont: Continuation<T>) :
    ScopedCoroutine<T>(context, uCont) {
    private val elements = threadContextElements(context)
    // The caller's values of those elements, read before the block installs its own.
    private val callerStates = elements.map { it.updateThreadContext(context).also { old -> it.restoreThreadContext(context, old) } }

    override fun afterResume(state: Any?) {
        // Reverse order undoes the elements like a stack before the caller continues.
        for (i in elements.indices.reversed()) elements[i].restoreThreadContext(context, callerStates[i])
        super.afterResume(state)
    }
}

/** A [ScopedCoroutine] whose block runs on another dispatcher. */
internal class EventLoopCoroutine<in T>(context: CoroutineContext, uCont: Continuation<T>) :
    ScopedCoroutine<T>(context, uCont) {
    // 0: undecided, 1: the caller suspended, 2: the block ended first.
    private val decision = AtomicInteger()

    /**
     * Written before the decision's CAS, so the side that loses the race reads the finished value.
     */
    @Volatile
    private var result: Any? = null

    /**
     * An end after waiting for children goes through the same race as a direct end.
     */
    override fun afterCompletion(state: Any?) = afterResume(state)

    /**
     * Whichever of awaitResult and this method moves decision away from 0 first wins. If the block
     * ends first (0 to 2), awaitResult sees that and returns the result itself. If the caller
     * suspends first (0 to 1), this method resumes it.
     */
    override fun afterResume(state: Any?) {
        result = outcome(state)
        // The CAS fails only when the caller has already suspended in awaitResult, so it is
        // resumed here through its dispatcher.
        if (!decision.compareAndSet(0, 2)) uCont.intercepted().resumeWith(toResult(result, uCont))
    }

    /** The block's value when it has ended already, else COROUTINE_SUSPENDED. */
    fun awaitResult(): Any? =
        if (decision.compareAndSet(0, 1)) COROUTINE_SUSPENDED else toResult(result, uCont).getOrThrow()
}
