/*
 * Callback for drama queries: it gets a list or an error code and message, plus a separate report
 * of whether the SDK start succeeded.
 */
package unnamed

import com.cyratia.shortplay.repository.data.ShortVideoItem

/** Answers a drama query; before the SDK has started only [onInitComplete] is called. */
interface DramaCallback {
    fun onResult(list: MutableList<ShortVideoItem>?)
    fun onError(code: Int, msg: String?)
    fun onInitComplete(success: Boolean)
}
