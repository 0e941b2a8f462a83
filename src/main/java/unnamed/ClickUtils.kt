/*
 * Routes a view's clicks to a ClickHandler and passes it the clicked view.
 */
package unnamed

import android.view.View

/** Receives a click on a view set up through [ClickUtils]. */
interface ClickHandler {
    fun onClick(view: View?)
}

object ClickUtils {
    fun setClickListener(view: View, handler: ClickHandler) {
        view.setOnClickListener { handler.onClick(it) }
    }
}
