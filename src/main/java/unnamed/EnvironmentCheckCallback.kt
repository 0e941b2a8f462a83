/*
 * Receives the two maps that DeviceInfoCollector gathers, or its error text.
 */
package unnamed

/** Result of [DeviceInfoCollector.collect]. */
interface EnvironmentCheckCallback {
    fun onSuccess(params: HashMap<String, Any>, detailParams: HashMap<String, Any>)

    fun onError(errorInfo: String)
}
