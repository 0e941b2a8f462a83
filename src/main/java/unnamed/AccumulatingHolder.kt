package unnamed

/**
 * Holds elements in an untyped way: nothing (`null`), a single element, or an [ArrayList] of elements.
 */
@JvmInline
internal value class AccumulatingHolder<E>(private val holder: Any? = null) { // holder = E | ArrayList<E> | null
    /**
     * Adding to a list mutates it in place, so an older holder over the same list sees the new
     * element too.
     */
    fun addElement(element: E): AccumulatingHolder<E> {
        // Adding null to an empty holder leaves it empty.
        if (holder == null) return AccumulatingHolder(element) // null -> E
        if (holder is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = holder as ArrayList<Any?>
            list.add(element) // ArrayList<E> -> ArrayList<E>
            return AccumulatingHolder(list)
        } else {
            // Capacity 4 fits the two elements plus two more before resizing.
            val list = ArrayList<Any?>(4)
            list.add(holder) // E -> ArrayList<E>
            list.add(element)
            return AccumulatingHolder(list)
        }
    }
}
