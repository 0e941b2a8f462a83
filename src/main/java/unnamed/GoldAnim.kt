/*
 * Tracks the shown screen gold flies to: screens register on show, unregister when gone, and
 * current gives the newest left, or null.
 */
package unnamed

import android.view.View

/** A screen that gold animates to while it is shown. */
interface GoldAnimTarget {
    fun onAnimGoldGetEndView(): View? = null
    fun onAnimGoldOffsetY(): Int = 0
}

/** Where gold animates to: the last registered target that is still shown. */
object GoldAnimManager {
    private val targets = ArrayList<GoldAnimTarget>()

    fun register(target: GoldAnimTarget) {
        // Removing first lifts a re-registered target to the top without a duplicate.
        targets.remove(target)
        targets.add(target)
    }

    fun unregister(target: GoldAnimTarget) {
        targets.remove(target)
    }

    fun current(): GoldAnimTarget? = targets.lastOrNull()
}
