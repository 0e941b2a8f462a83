/*
 * Builds show or hide actions that the caller applies to its kept dialog, so repeated calls reuse
 * one dialog instead of stacking new ones.
 */
package unnamed

import android.app.Activity
import com.cyratia.common.page.BasicDialog

/** Shows and hides one loading dialog that the caller keeps between calls. */
object LoadingDialogHelper {
    /** [message] null hides the dialog. */
    class Action(private val message: String?) {
        /** Applies this to [dialog] (null: none yet) and returns the dialog to keep. */
        fun attach(activity: Activity, dialog: BasicDialog?): BasicDialog? {
            if (message == null) {
                dialog?.dismiss()
                // Returned, not cleared, so a later show reuses it.
                return dialog
            }
            val shown = dialog ?: BasicDialog(activity).apply { setCancelable(false) }
            shown.setMessage(message)
            // Only the text changes when it is already up.
            if (!shown.isShowing) shown.show()
            return shown
        }
    }

    fun show(message: String) = Action(message)

    fun dismiss() = Action(null)
}
