/*
 * Weak reference that caches its referent's hash at creation, or 0 for null, so the hash outlives
 * clearing.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField

internal class HashedWeakReference<T: Any>(ref: T?, queue: ReferenceQueue<T>?) : WeakReference<T>(ref, queue) {
    @JvmField val hash = ref?.hashCode() ?: 0
}
