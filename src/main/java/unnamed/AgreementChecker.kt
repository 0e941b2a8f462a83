/*
 * Wraps RegularAgreementManager.isAgreed in an instance that can be passed around.
 */
package unnamed

/** Whether the user has agreed to the protocol and privacy terms. */
class AgreementChecker {
    fun check(): Boolean = RegularAgreementManager.isAgreed()
}
