package unnamed

/**
 * Adds no members of its own beyond ValueConsumer<Any?>.
 */
internal class NoopContinuation : ValueConsumer<Any?>
