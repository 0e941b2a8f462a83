/*
 * Provides status bar and colour helpers for activities, along with a blank check. The blank check
 * is shared by the two top-level wrappers at the end of the file.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object ViewUtils {
    /** True when the config value is set (not null and not blank). */
    fun hasValue(value: String?): Boolean = !value.isNullOrBlank()

    /**
     * ContextCompat resolves the colour against the context's theme where the platform supports
     * it.
     */
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /** Dark status-bar icons, for the light screens. */
    fun applyStatusBarStyle(activity: Activity) {
        // A new compat controller is built over the activity's window and decor view on each call.
        // It keeps no state between calls.
        controller(activity).isAppearanceLightStatusBars = true
    }

    fun initStatusBar(activity: Activity) {
        // A white status bar needs the dark icons from applyStatusBarStyle to stay readable.
        activity.window.statusBarColor = Color.WHITE
    }

    fun setStatusBarVisible(activity: Activity, visible: Boolean) {
        val controller = controller(activity)
        // Showing or hiding affects only the status bar inset type, not the navigation bar.
        if (visible) controller.show(WindowInsetsCompat.Type.statusBars())
        else controller.hide(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * Making the controller is cheap, so every helper builds a fresh one instead of caching it per
     * activity.
     */
    private fun controller(activity: Activity) =
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
}

/** Same rule as [ViewUtils.hasValue]. */
fun String?.isValid(): Boolean = ViewUtils.hasValue(this)

/** Same rule as [ViewUtils.hasValue]. */
fun isTrue(value: String?): Boolean = ViewUtils.hasValue(value)
