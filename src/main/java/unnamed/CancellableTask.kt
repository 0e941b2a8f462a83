/*
 * Declares a task handle that also exposes its cancellation exception; the error-level deprecation
 * makes any use of it fail to compile.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
internal interface CancellableTask : TaskHandle {
    /**
     * Returns the cancellation exception of this task.
     */
    @InternalCoroutinesApi
    fun getCancellationException(): CancellationException
}
