/*
 * Base for queue steps that each show one AlertDialog. The dismiss listener is the one place where
 * a shown dialog reports itself done through submit. cancel tears the dialog down without
 * reporting.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

/** A [DialogQueue] step that shows one message dialog and is done when it closes. */
abstract class DialogTask : TaskInterface {
    private var dialog: Dialog? = null

    /** Shows the dialog, or finishes at once when there is nothing to show or nowhere to show it. */
    protected fun showDialog(activity: Activity?, title: String, message: String?) {
        // Submitting at once keeps the queue moving when the dialog cannot or need not be shown.
        if (activity == null || activity.isFinishing || message.isNullOrBlank()) {
            submit(this)
            return
        }
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("知道了", null)
            .setOnDismissListener {
                dialog = null
                submit(this)
            }
            .show()
    }

    override fun cancel() {
        // The listener is removed first, so this dismiss does not submit a cancelled task.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
    }
}
