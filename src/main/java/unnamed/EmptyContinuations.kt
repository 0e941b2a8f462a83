/*
 * Shares one empty array of Unit continuations as a JVM static field.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

internal object EmptyContinuations {
    @JvmField
    val EMPTY = emptyArray<Continuation<Unit>>()
}
