/*
 * A queued dialog step for the limited-time red pack.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Offers the limited-time red pack on the attached activity when the config has one. */
class RedPackTask : DialogTask() {
    /**
     * Weak, so the task does not keep a finished activity alive; a cleared or missing one falls
     * back to the top activity.
     */
    private var activity: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun execute() {
        val message = if (AppConfig.currentConfig().redPack) "限时红包待领取，看剧领金币" else null
        showDialog(activity?.get() ?: ActivityStack.getTopActivity(), "限时红包", message)
    }
}
