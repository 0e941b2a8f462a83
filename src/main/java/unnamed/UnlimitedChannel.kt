/*
 * Pins all four ChannelBase buffer-state flags to true and passes the optional undelivered-element
 * handler straight through.
 */
package unnamed

/**
 * 没有缓冲区的渠道：缓冲区状态始终同时视为空和满，元素直接在收发双方之间传递。
 */
open class UnlimitedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : ChannelBase<E>(onUndeliveredElement) {
    /**
     * final, so subclasses cannot give it a buffer.
     */
    final override val isBufferAlwaysFull: Boolean get() = true
    final override val isBufferFull: Boolean get() = true
    final override val isBufferAlwaysEmpty: Boolean get() = true
    final override val isBufferEmpty: Boolean get() = true
}
