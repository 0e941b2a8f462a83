/*
 * Send side of a channel: a suspending send and a close with an optional cause.
 */
package unnamed

interface SendChannel<in E> {
    suspend fun send(element: E)
    fun close(cause: Throwable? = null): Boolean
}
