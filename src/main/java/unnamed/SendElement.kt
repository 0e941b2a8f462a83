/*
 * Base for send nodes whose send symbol is always sendOk and that give no undelivered-element
 * handler by default.
 */
package unnamed

internal abstract class SendElement<in E> : NodeBase(), Sendable<E> {
    override val sendSymbol: Symbol get() = Symbols.sendOk
    abstract fun resumeWithClosed(closed: Closed<*>)
    open fun getOnUndeliveredElement(value: E): Function1<Throwable, Unit>? = null
}
