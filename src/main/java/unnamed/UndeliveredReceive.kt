/*
 * Extends ReceiveBase so that a successful tryResumeReceive is followed by resumeUndelivered; a
 * failed resume returns false and skips the callback.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.Unit

/**
 * Receive that also hands its poll result to [onUndeliveredElement].
 */
internal class UndeliveredReceive<in E>(
    pollResult: E,
    cont: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: (E) -> Unit
) : ReceiveBase<E>(pollResult, cont) {

    override fun tryResumeReceive():Boolean{
        if(!super.tryResumeReceive())return false
        resumeUndelivered()
        return true
    }

    override fun resumeUndelivered() {
        // The callback runs with the continuation's context.
        callUndeliveredElement(onUndeliveredElement, pollResult, cont.context)
    }

}
