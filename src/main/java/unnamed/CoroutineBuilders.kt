@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Creates a new coroutine and returns its future result as an implementation of [PendingResult].
 * With a lazy [start] the coroutine is created but not started.
 *
 * @param context additional to the scope's context of the coroutine.
 * @param start coroutine start option. The default value is [CoroutineStart.DEFAULT].
 * @param block the coroutine code.
 */
public fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): PendingResult<T> {
    // Merges this scope's context with the extra context before the coroutine is built.
    val newContext = newCoroutineContext(this, context)
    // A lazy coroutine keeps block so it can run on first start. Otherwise the coroutine is active
    // at once.
    val coroutine: PendingCoroutine<T> = if (start.isLazy)
        LazyPendingCoroutine(newContext, block) else
        PendingCoroutine(newContext, active = true)
    coroutine.startWith(start, coroutine, block)
    return coroutine
}

/**
 * Launches a new coroutine without blocking the current thread and returns a reference to the coroutine as a [Job].
 * With a lazy [start] the coroutine is created but not started.
 *
 * @param context additional to the scope's context of the coroutine.
 * @param start coroutine start option. The default value is [CoroutineStart.DEFAULT].
 * @param block the coroutine code which will be invoked in the context of the provided scope.
 */
public fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(this, context)
    // Same lazy/active split as async, but with no result value.
    val coroutine: JobCoroutineBase = if (start.isLazy)
        LazyJobCoroutine(newContext, block) else
        JobCoroutine(newContext, active = true)
    coroutine.startWith(start, coroutine, block)
    return coroutine
}

/**
 * Calls the specified suspending block with a given coroutine context, suspends until it completes, and returns
 * the result.
 *
 * The resulting context for the [block] is derived by merging the current coroutine context
 * with the [context]. The merged context is checked before the block runs.
 *
 * @param context additional to the current coroutine context context of the coroutine.
 * @param block the coroutine code which will be invoked in the context of the provided scope.
 * @return the result of executing the block
 */
public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldContext = uCont.context
        // Merging happens before the fast-path checks, so all three paths see the same merged
        // context.
        val newContext = mergeCoroutineContext(oldContext, context)
        // always check for cancellation of new context
        newContext.checkCompletion()
        // FAST PATH #1 -- new context is the same as the old one
        if (newContext === oldContext) {
            // The context is unchanged, so the block runs at once in the caller's thread without
            // dispatching.
            val coroutine = ScopedCoroutine(newContext, uCont)
            return@suspendCoroutineUninterceptedOrReturn CoroutineStartUtils.startUndispatched(coroutine, coroutine, block)
        }
        // FAST PATH #2 -- the new dispatcher is the same as the old one (something else changed)
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            // Same dispatcher but other elements changed, so the thread's context elements are
            // swapped in only while the block starts.
            val coroutine = ThreadContextCoroutine(newContext, uCont)
            // There are changes in the context, so this thread needs to be updated
            withCoroutineContext(newContext, null) {
                return@suspendCoroutineUninterceptedOrReturn CoroutineStartUtils.startUndispatched(coroutine, coroutine, block)
            }
        }
        // SLOW PATH -- use new dispatcher
        val coroutine = EventLoopCoroutine(newContext, uCont)
        // A different dispatcher means the block is dispatched, not run inline.
        CoroutineStarter.startCoroutine(block, coroutine, coroutine)
        // Returns the value if it is already done; otherwise the caller suspends until the block
        // completes.
        coroutine.awaitResult()
    }
