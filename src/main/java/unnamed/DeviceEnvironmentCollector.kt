/*
 * Runs device environment collection through DeviceInfoCollector and reports the outcome as a
 * custom analytics event. scheduleCollect posts the run to the main looper after 2500 ms, while
 * collectEnvironmentNow runs it at once. DeviceEnvironmentCallback sends app_device_environment on
 * success and app_device_environment_failure on error.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

/**
 * 设备环境信息上报任务。
 */
object DeviceEnvironmentCollector {

    fun scheduleCollect(canGetAppList: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({ collectEnvironmentNow(canGetAppList) }, 2500L)
    }

    fun collect(canGetAppList: Boolean) {
        DeviceInfoCollector.collect(
            AppContextHolder.context,
            canGetAppList,
            DeviceEnvironmentCallback(),
        )
    }

    fun collectEnvironmentNow(canGetAppList: Boolean) {
        collect(canGetAppList)
    }

    class DeviceEnvironmentCallback : EnvironmentCheckCallback {
        override fun onError(errorInfo: String) {
            val map = HashMap<String, Any>(1)
            // An empty error still sends the failure event, just with an empty map.
            if (!TextUtils.isEmpty(errorInfo)) {
                map.put("err", errorInfo)
            }
            Logger.log(">>>>spam failue onCustom ")
            DataReporter.trackCustomEvent("app_device_environment_failure", map)
        }

        override fun onSuccess(params: HashMap<String, Any>, detailParams: HashMap<String, Any>) {
            try {
                // If params cannot be serialized, the failure event is sent instead and success is
                // not reported.
                val json = JsonUtils.toJson(params)
                Logger.log(">>>>spam gson = " + json)
            } catch (e: Exception) {
                e.printStackTrace()
                onError(">>>>spam gson error " + e.message)
                return
            }
            try {
                val json = JsonUtils.toJson(detailParams)
                if (!json.isNullOrEmpty()) {
                    // Details are nested under key 1000 only when they serialize to non-empty
                    // JSON; otherwise success goes out without them.
                    params["1000"] = detailParams
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.log(">>>>spam success onCustom ")
            DataReporter.trackCustomEvent("app_device_environment", params)
        }
    }
}
