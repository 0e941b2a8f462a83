/*
 * Keeps a path-to-activity table filled by register and read by open; a second register for one
 * path replaces the first.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Maps route paths (such as "/app/main") to the activities that show them. */
object RouteRegistry {
    private val routes = HashMap<String, Class<out Activity>>()

    fun register(path: String, activity: Class<out Activity>) {
        routes[path] = activity
    }

    /** Starts the activity registered for [path]; false when none is. */
    fun open(context: Context, path: String): Boolean {
        val activity = routes[path] ?: return false
        val intent = Intent(context, activity)
        // Starting an activity from a non-activity context without NEW_TASK throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
