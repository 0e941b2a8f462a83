/*
 * Keeps an AtomicReferenceArray that is swapped for a larger copy when a write lands past its end,
 * while reads past the end return null instead of throwing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

internal class GrowableAtomicArray<T: Any>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(initialLength)

    fun getOrNull(index: Int): T? {
        val array = array
        return if (index < array.length()) array[index] else null
    }

    /**
     * @param index must be >= 0.
     */
    fun setAt(index: Int, value: T?) {
        val array = array
        val length = array.length()
        if (index < length) {
            array[index] = value
        } else {
            // Example: with length 3 and index 4 the new size is max(5, 6) = 6, so the array at
            // least doubles.
            val newArray = AtomicReferenceArray<T?>(maxOf(index + 1, 2 * length))
            for (i in 0 until length) newArray[i] = array[i]
            newArray[index] = value
            this.array = newArray
        }
    }

    fun size(): Int = array.length()
}
