/*
 * Callbacks for unlock demands and for changes to the short's name and index.
 */
package unnamed

interface ShortUnlockListener {
    fun onUnlockRequired(needUnLock: Int)
    fun onShortNameChanged(shortName: String)
    fun onShortIndexChanged(shortIndex: Int)
}
