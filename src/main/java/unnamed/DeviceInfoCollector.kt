/*
 * Fills one map with build, screen, locale and time-zone fields and, when canGetAppList is set,
 * adds the installed package names. It then reports synchronously through the callback. Any
 * exception while gathering sends only its message, or its class name, to onError and drops the
 * partial maps. onSuccess and onError are never both called.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.util.Locale
import java.util.TimeZone

/** Gathers basic device fields; the installed apps only when allowed. */
object DeviceInfoCollector {
    fun collect(context: Context, canGetAppList: Boolean, callback: EnvironmentCheckCallback) {
        val params = HashMap<String, Any>()
        val details = HashMap<String, Any>()
        try {
            val metrics = context.resources.displayMetrics
            params["brand"] = Build.BRAND
            params["model"] = Build.MODEL
            params["manufacturer"] = Build.MANUFACTURER
            params["os_version"] = Build.VERSION.RELEASE
            params["sdk_int"] = Build.VERSION.SDK_INT
            params["screen_width"] = metrics.widthPixels
            params["screen_height"] = metrics.heightPixels
            params["screen_dpi"] = metrics.densityDpi
            params["language"] = Locale.getDefault().toLanguageTag()
            params["time_zone"] = TimeZone.getDefault().id
            if (canGetAppList) {
                val apps = context.packageManager.getInstalledPackages(0).map { it.packageName }
                // The count goes with the basic fields, and the list of names only into details.
                params["app_count"] = apps.size
                details["apps"] = apps
            }
        } catch (e: Exception) {
            callback.onError(e.message ?: e.javaClass.name)
            return
        }
        callback.onSuccess(params, details)
    }
}
