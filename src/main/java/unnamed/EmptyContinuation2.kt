/*
 * SuspendCallback for Any? values that adds no members of its own.
 */
package unnamed

class EmptyContinuation2 : SuspendCallback<Any?>
