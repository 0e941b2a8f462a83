package unnamed

/**
 * A single shared instance that declares no members of its own.
 */
internal object NoOpContinuation : SuspendCallback<Any?>

/**
 * Adds no members of its own beyond SuspendCallback<Any?>.
 */
internal class NoopContinuation : SuspendCallback<Any?>
