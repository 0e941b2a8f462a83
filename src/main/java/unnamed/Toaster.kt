/*
 * Shows short toasts, and silently does nothing when there is no context or no text.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/** The app's one toast helper. */
object Toaster {
    /**
     * This overload uses the context stored in AppContextHolder, so callers need no context of
     * their own.
     */
    fun show(msg: CharSequence?) = show(AppContextHolder.context, msg)

    fun show(context: Context?, msg: CharSequence?) {
        // Both null and "" return without showing anything, so callers can pass optional messages
        // straight in.
        if (context == null || msg.isNullOrEmpty()) return
        // Passing the application context keeps the toast from holding a reference to an activity.
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
