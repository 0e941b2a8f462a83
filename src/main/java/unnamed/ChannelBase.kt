/*
 * Implements a rendezvous channel under one lock. A send or receive either meets a waiter of the
 * other kind in the FIFO queues sends and receives, or parks itself there. close drains both
 * queues with the exceptions of the Closed mark. ReceiveBase is a parked send, and its ended flag
 * lets it finish only once, through take or tryResumeReceive. Undelivered elements go through
 * callUndeliveredElement, so a throwing handler reaches the coroutine exception handler rather
 * than the caller.
 */
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A channel guarded by one lock, with no buffer: a send waits until a receiver takes its element, a
 * receive until a sender comes; close ends both. Elements that could not be delivered (a send to a
 * closed channel, a cancelled or closed-out waiting send, a receive cancelled before it got its
 * element) go to [onUndeliveredElement].
 */
abstract class ChannelBase<E>(@JvmField val onUndeliveredElement: ((E) -> Unit)?) : SendChannel<E> {
    abstract val isBufferAlwaysFull: Boolean
    abstract val isBufferFull: Boolean
    abstract val isBufferAlwaysEmpty: Boolean
    abstract val isBufferEmpty: Boolean

    /**
     * Every change to the queues and to closed happens under this lock, including the cancellation
     * handlers, so a removal on cancellation cannot interleave with a match.
     */
    private val lock = Any()
    private val sends = ArrayDeque<ReceiveBase<E>>()
    private val receives = ArrayDeque<CancellableContinuation<E>>()
    private var closed: Closed<E>? = null

    override suspend fun send(element: E) = suspendCancellableCoroutine<Unit> { cont ->
        synchronized(lock) {
            closed?.let {
                onUndeliveredElement?.let { callUndeliveredElement(it, element, cont.context) }
                // A send after close resumes the sender with the close cause, or with
                // ClosedSendChannelException when close was given none.
                cont.resumeWithException(it.sendException)
                return@synchronized
            }
            while (receives.isNotEmpty()) {
                val receiver = receives.removeFirst()
                // A receiver cancelled meanwhile is skipped; the element goes to the next one. One
                // cancelled after it was handed the element, before it ran, leaves it undelivered.
                val token = receiver.tryResume(element, null,
                    onUndeliveredElement?.let { { _: Throwable -> callUndeliveredElement(it, element, receiver.context) } }) ?: continue
                receiver.completeResume(token)
                // The sender resumes only after the receiver's resume has been completed, so a
                // send returns once its element is handed over.
                cont.resume(Unit)
                return@synchronized
            }
            // With no receiver waiting, the send parks; the undelivered variant is chosen only
            // when a handler exists.
            val node = onUndeliveredElement?.let { UndeliveredReceive(element, cont, it) } ?: ReceiveBase(element, cont)
            sends.addLast(node)
            // remove returning false means a receiver or close already took the node, and nothing
            // more is done.
            cont.invokeOnCancellation { synchronized(lock) { if (sends.remove(node)) node.tryResumeReceive() } }
        }
    }

    suspend fun receive(): E = suspendCancellableCoroutine { cont ->
        synchronized(lock) {
            while (sends.isNotEmpty()) {
                val send = sends.removeFirst()
                // take fails when the sender was cancelled; that node is ended and the next send
                // is tried, so receivers meet senders in arrival order.
                if (send.take()) {
                    // If this receiver is cancelled before it runs, the element is handed back
                    // through resumeUndelivered.
                    cont.resume(send.pollResult) { send.resumeUndelivered() }
                    return@synchronized
                }
                send.tryResumeReceive() // its sender was cancelled meanwhile
            }
            // close empties sends, so a receive on a closed channel always ends here with
            // receiveException.
            closed?.let {
                cont.resumeWithException(it.receiveException)
                return@synchronized
            }
            receives.addLast(cont)
            cont.invokeOnCancellation { synchronized(lock) { receives.remove(cont) } }
        }
    }

    override fun close(cause: Throwable?): Boolean {
        synchronized(lock) {
            // Only the first close takes effect and returns true; later calls return false and
            // keep the first cause.
            if (closed != null) return false
            val c = Closed<E>(cause)
            closed = c
            // tryResumeReceive returns false when the send has already ended, so that sender is
            // not resumed twice.
            while (sends.isNotEmpty()) sends.removeFirst().let { if (it.tryResumeReceive()) it.resumeWithClosed(c) }
            while (receives.isNotEmpty()) receives.removeFirst().resumeWithException(c.receiveException)
        }
        return true
    }
}

/** A send waiting in a channel: the element a receiver will poll and the sender's continuation. */
internal open class ReceiveBase<in E>(
    @JvmField val pollResult: @UnsafeVariance E,
    @JvmField val cont: CancellableContinuation<Unit>
) : SendElement<E>() {
    /**
     * Set by take or by tryResumeReceive, so whichever of them comes second does nothing.
     */
    private var ended = false // guarded by the channel's lock

    /** Resumes the sender as its element is received; false when the sender was cancelled. */
    fun take(): Boolean {
        val token = cont.tryResume(Unit, null, null) ?: return false
        cont.completeResume(token)
        ended = true
        return true
    }

    /** Ends this send without a receiver; false when it had ended already. */
    open fun tryResumeReceive(): Boolean {
        if (ended) return false
        ended = true
        return true
    }

    /** Hands [pollResult] to the channel's onUndeliveredElement; this base has none. */
    open fun resumeUndelivered() {}

    override fun resumeWithClosed(closed: Closed<*>) = cont.resumeWithException(closed.sendException)
}

/** Calls [handler] on an element that was not delivered; its failure goes to [context]'s exception handler. */
internal fun <E> callUndeliveredElement(handler: (E) -> Unit, element: E, context: CoroutineContext) {
    try {
        handler(element)
    } catch (e: Throwable) {
        handleCoroutineException(context, e)
    }
}

interface Sendable<in E> {
    val sendSymbol: Symbol
}

/**
 * A marker whose only state is its name, which toString prints.
 */
class Symbol(private val name: String) {
    override fun toString() = name
}

object Symbols {
    @JvmField
    val sendOk = Symbol("SEND_OK")
}

/** The mark of a closed channel. */
internal class Closed<in E>(@JvmField val closeCause: Throwable?) {
    /**
     * Example: close(null) makes a later send throw ClosedSendChannelException and a receive throw
     * ClosedReceiveChannelException; close(e) makes both throw e.
     */
    val sendException: Throwable get() = closeCause ?: ClosedSendChannelException("Channel was closed")
    val receiveException: Throwable get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")
}

/** A failed outcome kept as a plain state. */
internal class FailureResult(@JvmField val exception: Throwable)

/** A successful outcome with what to do if the continuation is cancelled before it runs. */
internal class CancellableResult(@JvmField val result: Any?, @JvmField val onCancellation: (Throwable) -> Unit)
