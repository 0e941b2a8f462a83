/*
 * Listens to drama player events and forwards them. Page changes go to the unlock listener, played
 * videos are saved as history, and ad requests ask the listener to unlock an episode. The callback
 * passed to showAdIfNeeded is kept so that notifyRewardArrived can report the reward later; until
 * then notifyRewardArrived does nothing. Block decisions come from the view model.
 */
package unnamed

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.shortplay.vm.ShotPlayActivityViewModel

class ShortPlayDramaListener(private val viewModel: ShotPlayActivityViewModel, private var listener: ShortUnlockListener): IDPDramaListener() {

    private var callback: Callback? = null

    fun notifyRewardArrived() {
        this.callback?.onDramaRewardArrived()
    }

    override fun onDPPageChange(index: Int, params: MutableMap<String, Any>?) {
        super.onDPPageChange(index, params)
        Logger.log("onDPPageChange页面切换时回调")
        params?.let {
            this.listener.onShortNameChanged(it["title"].toString())
            // Expects params to hold an Int under index; any other value makes the cast throw.
            this.listener.onShortIndexChanged(it["index"] as Int)
        }
    }

    override fun onDPVideoPlay(params: MutableMap<String, Any>?) {
        super.onDPVideoPlay(params)
        Logger.log("onDPVideoPlay视频播放时回调")
        // Rebuilds params as a ShortPlayHistory through a JSON round trip; a null result saves
        // nothing.
        val history =
            JsonUtils.fromJson<ShortPlayHistory>(JsonUtils.toJson(params), ShortPlayHistory::class.java)
        history?.apply {
            this.localUnionType = "toutiao"
            ShortPlayHistoryRepo.instance.save(this)
        }
    }

    override fun showAdIfNeeded(drama: DPDrama?, callback: Callback?, params: MutableMap<String, Any>?) {
        super.showAdIfNeeded(drama, callback, params)
        Logger.log("showAdIfNeeded")
        // Missing params or a missing index gives 0. Calling toString and then toInt accepts an
        // Int or a numeric string, so "3" becomes 3.
        val index = params?.get("index") ?: 0
        this.callback = callback
        listener.onUnlockRequired(index.toString().toInt())
    }

    override fun isNeedBlock(drama: DPDrama?, index: Int, data: MutableMap<String, Any>?): Boolean {
        return this.viewModel.isNeedBlock(index)
    }

    override fun onDPClose() {
        super.onDPClose()
    }

    override fun onDPVideoPause(params: MutableMap<String, Any>?) {
        super.onDPVideoPause(params)
    }
}
