/*
 * Converts Results to and from an untyped state in which failures are wrapped in FailureResult;
 * successes can be paired with a cancellation handler.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation

internal fun <T> Result<T>.wrapFailure(caller: CancellableContinuation<*>): Any? = exceptionOrNull()?.let { FailureResult(it) } ?: this

internal fun <T> toResult(state: Any?, uCont: Continuation<T>): Result<T> = if (state is FailureResult) {
    Result.failure(state.exception)
} else {
    // Any state that is not a FailureResult is cast unchecked to T; uCont is not used.
    Result.success(state as T)
}

internal fun <T> Result<T>.toCancellableResult(onCancellation: ((Throwable) -> Unit)? = null): Any? = exceptionOrNull()?.let { FailureResult(it) }
    ?: onCancellation?.let { CancellableResult(this, onCancellation) }
    ?: this
