package unnamed

/**
 * A single shared instance that declares no members of its own.
 */
internal object NoOpContinuation : SuspendCallback<Any?>
