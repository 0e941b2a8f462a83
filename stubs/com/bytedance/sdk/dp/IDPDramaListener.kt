// Stand-in for com.bytedance.sdk.dp.IDPDramaListener of the Pangle PanGrowth short-drama SDK (not
// served): what the drama player reports to the app.
package com.bytedance.sdk.dp

abstract class IDPDramaListener {
    /** Handed to [showAdIfNeeded]; the app calls it once the episode is paid for. */
    interface Callback {
        fun onDramaRewardArrived()
    }

    /** The shown episode changed; params hold "title" and "index". */
    open fun onDPPageChange(index: Int, params: MutableMap<String, Any>?) {}

    /** An episode starts; params hold the drama's fields and the episode "index". */
    open fun onDPVideoPlay(params: MutableMap<String, Any>?) {}

    /** A blocked episode waits for the app to call [Callback.onDramaRewardArrived]. */
    open fun showAdIfNeeded(drama: DPDrama?, callback: Callback?, params: MutableMap<String, Any>?) {}

    /** Asked before each episode; true holds it back and calls [showAdIfNeeded]. */
    open fun isNeedBlock(drama: DPDrama?, index: Int, data: MutableMap<String, Any>?): Boolean = false

    open fun onDPClose() {}

    open fun onDPVideoPause(params: MutableMap<String, Any>?) {}
}
