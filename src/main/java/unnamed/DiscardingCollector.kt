package unnamed

/**
 * Accepts every emitted value and does nothing with it.
 */
object DiscardingCollector : Executable<Any?> {
    override suspend fun emit(value: Any?) {}
}
