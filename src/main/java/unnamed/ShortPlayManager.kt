/*
 * Routes drama queries and playback for a union type to its controller, making one lazily for
 * "toutiao" and none for any other type. First comes initDrama, which drops any earlier player and
 * binds the drama and a listener wrapping the view model. Next, showPlayFragment places the
 * player. switchIndex or onUnlockSuccess follow while it plays, and release comes when done.
 * convertHistory turns a saved history entry back into a list item.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.dp.IDPWidget
import com.cyratia.common.bean.ShortPlayHistory
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.vm.ShotPlayActivityViewModel

/** One [ShortPlayController] per union type; only "toutiao" (the drama SDK) has a player. */
object ShortPlayManager {
    private const val TOUTIAO = "toutiao"
    private val controllers = HashMap<String, ShortPlayController>()

    private fun controller(unionType: String): ShortPlayController? =
        if (unionType == TOUTIAO) controllers.getOrPut(unionType) { TouTiaoPlayController() } else null

    fun queryDramas(unionType: String, dramaIds: List<Long>, callback: DramaCallback) {
        val controller = controller(unionType)
        // Unsupported types get error code -1 with a fixed message instead of a call.
        if (controller == null) callback.onError(-1, "暂不支持该短剧类型") else controller.loadDramas(dramaIds, callback)
    }

    fun initDrama(unionType: String, drama: ShortVideoItem, viewModel: ShotPlayActivityViewModel, listener: ShortUnlockListener) {
        controller(unionType)?.run {
            init()
            bindDrama(drama, viewModel, listener)
        }
    }

    fun showPlayFragment(unionType: String, fm: FragmentManager, containerId: Int, index: Int) {
        controller(unionType)?.showPlayer(fm, containerId, index)
    }

    fun switchIndex(unionType: String, index: Int) {
        controller(unionType)?.selectDrama(index)
    }

    /** Lets the episode that waited for its unlock play on. */
    fun onUnlockSuccess(unionType: String) {
        (controllers[unionType] as? TouTiaoPlayController)?.onUnlockSuccess()
    }

    fun release(unionType: String) {
        // Removing the controller means the next call for this type builds a fresh one.
        controllers.remove(unionType)?.release()
    }

    fun convertHistory(history: ShortPlayHistory): ShortVideoItem = ShortVideoItem().apply {
        id = history.drama_id
        index = history.index
        title = history.title
        coverImage = history.cover
        total = history.total
        status = history.status
        // The watched episode count is taken from the saved episode index.
        watchEpisodeNum = history.index
        lastWatchTime = history.ms
        // Entries saved without a union type are treated as toutiao.
        localUnionType = history.localUnionType ?: TOUTIAO
    }

    private class TouTiaoPlayController : ShortPlayController {
        private var drama: ShortVideoItem? = null
        private var listener: ShortPlayDramaListener? = null
        private var widget: IDPWidget? = null

        override fun loadDramaPage(page: Int, count: Int, callback: DramaCallback) =
            ShortDramaManager.fetchDramas(page, count, callback)

        override fun loadDramas(dramaIds: List<Long>, callback: DramaCallback) =
            ShortDramaManager.fetchDramasByIds(dramaIds, callback)

        /** A new drama setup drops the previous player. */
        override fun init() = stopPlayback()

        override fun selectDrama(index: Int) {
            widget?.setCurrentDramaIndex(index)
        }

        override fun showPlayer(fm: FragmentManager, containerId: Int, currentDramaIndex: Int) {
            // Returns silently until bindDrama has supplied a drama and a listener.
            val drama = drama ?: return
            val listener = listener ?: return
            stopPlayback()
            // The drama carries the requested episode into the widget built from it.
            drama.index = currentDramaIndex
            widget = ShortDramaManager.createDetailWidget(drama, listener)?.also {
                // commitAllowingStateLoss does not throw after the activity has saved its state,
                // though such a change may be lost on restore.
                fm.beginTransaction().replace(containerId, it.getFragment()).commitAllowingStateLoss()
            }
        }

        override fun stopPlayback() {
            // Destroyed before a new one is built, so only one player exists at a time.
            widget?.destroy()
            widget = null
        }

        override fun release() {
            stopPlayback()
            drama = null
            listener = null
        }

        override fun bindDrama(drama: ShortVideoItem, viewModel: ShotPlayActivityViewModel, listener: ShortUnlockListener) {
            this.drama = drama
            this.listener = ShortPlayDramaListener(viewModel, listener)
        }

        fun onUnlockSuccess() {
            listener?.notifyRewardArrived()
        }
    }
}
