/*
 * Wraps the DP drama SDK. Fetches made before the SDK has started only queue their callback and
 * trigger initialization, while later fetches go straight to the SDK factory. The initialized and
 * initializing flags are shared state that stop init from running twice before start reports back.
 * When start finishes, each queued callback gets onInitComplete rather than the requested data, so
 * the original request is not repeated here; a failed start leaves initialized false, and the next
 * fetch tries init again. Both result adapters convert SDK dramas to ShortVideoItem before
 * delivery.
 */
package unnamed

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.cyratia.shortplay.repository.data.ShortVideoItem

object ShortDramaManager {
    /**
     * Changed only in the start callback; once true, fetches bypass the queue.
     */
    private var initialized = false
    /**
     * True from init until start reports back, so repeated fetches queue callbacks without calling
     * init again.
     */
    private var initializing = false
    private val pendingCallbacks = mutableListOf<DramaCallback>()

    fun fetchDramas(page: Int, count: Int, callback: DramaCallback) {
        if (!initialized) {
            // Page and count are not kept; the queued callback only learns whether init succeeded.
            pendingCallbacks.add(callback)
            initSdk()
        } else {
            DPSdk.factory().requestAllDrama(page, count, false, AllDramaCallback(callback))
        }
    }

    fun fetchDramasByIds(dramaIds: List<Long>, callback: DramaCallback) {
        if (!initialized) {
            pendingCallbacks.add(callback)
            initSdk()
        } else {
            DPSdk.factory().requestDrama(dramaIds, DramaIdsCallback(callback))
        }
    }

    private fun initSdk() {
        // An earlier successful start, or one still pending, turns further calls into no-ops.
        if (initialized || initializing) return
        initializing = true
        val config = DPSdkConfig.Builder()
            .debug(false)
            .build()
        DPSdk.init(AppContextHolder.getContext(), "SDK_Setting_YOUR_APP_ID.json", config)
        DPSdk.start { isSuccess, message ->
            initialized = isSuccess
            initializing = false
            // Each start notifies the callbacks queued so far once; the queue is emptied first.
            val callbacks = pendingCallbacks.toList()
            // The snapshot is taken before clearing, so a callback that fetches again while still
            // uninitialized adds to the fresh list, not the one being iterated.
            pendingCallbacks.clear()
            for (callback in callbacks) {
                callback.onInitComplete(isSuccess)
            }
            Logger.info("DPSdk.start isSuccess=$isSuccess message=$message")
        }
    }

    fun createDetailWidget(drama: ShortVideoItem, listener: ShortPlayDramaListener): IDPWidget? {
        val builder = DPDramaDetailConfig.obtain("specific")
            .bottomOffset(10)
            .infiniteScrollEnabled(false)
            .scriptTipsTopMargin(-1)
            .hideLeftTopTips(false, null)
            .showCellularToast(true)
            .hideMore(true)
            .freeSet(ShortPlayConfig.freeIndex() - 1)
            .lockSet(ShortPlayConfig.lockIndex())
            .listener(listener)
        val params = DPWidgetDramaDetailParams.obtain()
        params.id = drama.id.toLong()
        params.index = drama.index.toInt()
        params.mDetailConfig = builder
        // Yields null when DPSdk.factory() returns null.
        return DPSdk.factory()?.createDramaDetail(params)
    }

    /**
     * Adapts page results; errors are logged and forwarded with the same code and message.
     */
    private class AllDramaCallback(private val callback: DramaCallback) : IDPWidgetFactory.DramaCallback {
        override fun onError(code: Int, msg: String?) {
            Logger.info("onError=$code s=$msg")
            callback.onError(code, msg)
        }

        override fun onSuccess(dramaList: List<DPDrama>?, extraData: Map<String, Any?>?) {
            convertAndDeliver(dramaList, callback)
        }
    }

    /**
     * Same behaviour as AllDramaCallback, used for lookups by drama id.
     */
    private class DramaIdsCallback(private val callback: DramaCallback) : IDPWidgetFactory.DramaCallback {
        override fun onError(code: Int, msg: String?) {
            Logger.info("onError=$code s=$msg")
            callback.onError(code, msg)
        }

        override fun onSuccess(dramaList: List<DPDrama>?, extraData: Map<String, Any?>?) {
            convertAndDeliver(dramaList, callback)
        }
    }

    /**
     * A null list still reaches onResult as an empty list; a null callback drops the result.
     */
    private fun convertAndDeliver(dramaList: List<DPDrama>?, callback: DramaCallback?) {
        val shortVideoItems = ArrayList<ShortVideoItem>()
        dramaList?.forEach { shortVideoItems.add(it.toShortVideoItem()) }
        callback?.onResult(shortVideoItems)
    }

    /**
     * Copies ten fields into a new ShortVideoItem; the callback's extraData is never passed along.
     */
    private fun DPDrama.toShortVideoItem(): ShortVideoItem {
        return ShortVideoItem().apply {
            this.id = this@toShortVideoItem.id
            this.title = this@toShortVideoItem.title
            this.coverImage = this@toShortVideoItem.coverImage
            this.status = this@toShortVideoItem.status
            this.total = this@toShortVideoItem.total
            this.index = this@toShortVideoItem.index
            this.type = this@toShortVideoItem.type
            this.desc = this@toShortVideoItem.desc
            this.scriptName = this@toShortVideoItem.scriptName
            this.scriptAuthor = this@toShortVideoItem.scriptAuthor
        }
    }

    /**
     * False before any start, while starting, and after a failed start.
     */
    fun isInitialized(): Boolean = initialized
}
