/*
 * Looks a theme attribute up in a context's theme, following references, and returns the resource
 * id it ends at.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

/** Reads colour attributes of a context's theme. */
object ThemeAttributeReader {
    /** The colour resource [attr] points at in the theme, or 0 when the theme does not set it. */
    @ColorRes
    fun readColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // The third argument, true, makes resolveAttribute follow attribute references through to
        // the final value. When the theme does not define attr, the call returns false and this
        // method returns 0, which is never a valid resource id.
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }
}
