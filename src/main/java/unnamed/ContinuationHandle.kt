/*
 * Declares a class that implements SuspendCallback for values of type Any.
 */
package unnamed

class ContinuationHandle: SuspendCallback<Any>
