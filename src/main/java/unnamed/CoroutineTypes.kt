/*
 * Holds the small types and helpers of the package's coroutine plumbing. PendingResult is the Job
 * that async returns, and CoroutineUtils lets callers pass the scope as an argument. The internal
 * functions merge contexts, install and restore thread context elements, and start a scoped
 * coroutine on the current thread. CoroutineStartUtils.startUndispatched is the place that calls
 * ScopedCoroutine.finishAtOnce for a block that finished without suspending.
 */
@file:OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.newCoroutineContext as kxNewCoroutineContext

/** The future result of [async]. */
interface PendingResult<out T> : Job {
    /** Waits for the block's value; rethrows its failure. */
    suspend fun await(): T
}

/** A continuation that takes any result and drops it. */
interface SuspendCallback<in T> : Continuation<T> {
    /**
     * The empty context means no dispatcher or job applies to this continuation.
     */
    override val context: CoroutineContext get() = EmptyCoroutineContext
    override fun resumeWith(result: Result<T>) {}
}

/** Marks a class as a piece of suspendable work. */
interface Executable

/** Marks a class as a suspend function (the standard library's own marker is internal). */
interface SuspendFunction

/** Marks a handle on a running task. */
interface TaskHandle

/** Marks an action that yields a [T]. */
interface Action<out T>

/** A clock for measuring intervals. */
abstract class TimeSource {
    abstract fun nanoTime(): Long
}

/** Builders for callers outside a coroutine scope's receiver. */
object CoroutineUtils {
    /**
     * The scope is an argument instead of a receiver, so Java code and plain functions can call
     * these builders.
     */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): PendingResult<T> =
        scope.async(block = block)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        unnamed.withContext(context, block)
}

object JobUtils {
    /** False for no job. */
    fun isActive(job: Job?): Boolean = job?.isActive == true
}

/** The scope's context with [context] added, as kotlinx.coroutines' launch builds it. */
internal fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
    scope.kxNewCoroutineContext(context)

/** [old] with [added] on top; the same instance when nothing is added. */
internal fun mergeCoroutineContext(old: CoroutineContext, added: CoroutineContext): CoroutineContext =
    old.kxNewCoroutineContext(added)

/** Throws the cancellation of this context's job, if it is no longer active. */
internal fun CoroutineContext.checkCompletion() = ensureActive()

/**
 * Collects every ThreadContextElement in the context's fold order and leaves out all other
 * elements.
 */
@Suppress("UNCHECKED_CAST")
internal fun threadContextElements(context: CoroutineContext): List<ThreadContextElement<Any?>> =
    context.fold(ArrayList()) { list, e -> list.apply { if (e is ThreadContextElement<*>) add(e as ThreadContextElement<Any?>) } }

/** Runs [block] with [context]'s thread context elements installed on this thread. */
internal inline fun <T> withCoroutineContext(context: CoroutineContext, countOrElement: Any?, block: () -> T): T {
    val elements = threadContextElements(context)
    // Each update installs the element's value and returns the value it replaced, which is kept
    // for the restore.
    val states = elements.map { it.updateThreadContext(context) }
    try {
        return block()
    } finally {
        // Restores in reverse order, so the elements unwind like a stack and the thread gets its
        // old values back even when block throws.
        for (i in elements.indices.reversed()) elements[i].restoreThreadContext(context, states[i])
    }
}

internal object CoroutineStarter {
    /** Starts [block] through the completion's dispatcher. */
    fun <R, T> startCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) =
        block.startCoroutine(receiver, completion)
}

internal object CoroutineStartUtils {
    /**
     * Runs [block] at once in this thread. Returns its value (or throws its failure) when it ends
     * without suspending and without children still running; otherwise COROUTINE_SUSPENDED.
     */
    fun <T, R> startUndispatched(coroutine: ScopedCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val value = try {
            // The block runs right here, with coroutine as its completion, without going through a
            // dispatcher.
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            // A throw before the first suspension becomes a FailureResult, so finishAtOnce
            // completes the coroutine with that failure instead of letting it escape here.
            FailureResult(e)
        }
        // COROUTINE_SUSPENDED means the coroutine will resume uCont itself later. Example: a block
        // that returns 5 at once passes 5 to finishAtOnce, which returns it.
        return if (value === COROUTINE_SUSPENDED) value else coroutine.finishAtOnce(value)
    }
}
