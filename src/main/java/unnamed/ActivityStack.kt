/*
 * Adds activities as they are created and drops them as they are destroyed, so the list is in
 * creation order. A finishing activity stays listed until it is destroyed, which is why the
 * lookups skip finishing ones.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** The app's live activities, oldest first, tracked through lifecycle callbacks. */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()
    private var registered: Application? = null

    /** The top activity, or the application when none is open. */
    val context: Context get() = getTopActivity() ?: AppContextHolder.context

    fun register(application: Application) {
        // Registering the same application again does nothing; a different application replaces
        // the old registration and empties the list.
        if (registered === application) return
        registered?.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        registered = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getTopActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    /**
     * Null when no activity is open or the top activity is not a T.
     */
    inline fun <reified T : Activity> currentActivity(): T? = getTopActivity() as? T

    /** Finishes every open activity except those of the classes in [keep]. */
    fun finishActivities(keep: List<Class<out Activity>>) {
        // Matching is by exact class, so a subclass of a kept class is still finished.
        activities.filter { it.javaClass !in keep }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
