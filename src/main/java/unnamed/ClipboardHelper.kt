/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", replacing the current
 * clip.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper {
    /** Puts [text] on the system clipboard as plain text. */
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
