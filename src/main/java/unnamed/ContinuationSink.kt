/*
 * Declares another class that implements SuspendCallback for Any values.
 */
package unnamed

class ContinuationSink: SuspendCallback<Any>
