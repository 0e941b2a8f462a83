/*
 * Wraps a MutableSharedFlow with no replay behind Subscribable. emit never suspends, so code
 * outside coroutines can send, while collect suspends for as long as the caller keeps collecting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A source of events that can be sent to and collected from. */
interface Subscribable<T> {
    fun emit(value: T)
    suspend fun collect(action: suspend (T) -> Unit)
}

/**
 * Hot event stream: emit/post from any thread, collect in a coroutine. An event that does not fit
 * the buffer is delivered from [scope] instead of being dropped.
 */
class EventFlow<T>(private val scope: CoroutineScope) : Subscribable<T> {
    /**
     * With no replay, an event sent while nobody collects is dropped; the 64 slots absorb bursts
     * for slow collectors.
     */
    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 64)

    override fun emit(value: T) {
        // tryEmit fails only when the buffer is full; the launched emit then suspends until there
        // is room.
        if (!flow.tryEmit(value)) scope.launch { flow.emit(value) }
    }

    fun post(value: T) = emit(value)

    override suspend fun collect(action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }
}
