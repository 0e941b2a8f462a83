package unnamed

import androidx.fragment.app.FragmentManager
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.vm.ShotPlayActivityViewModel

/**
 * 短剧播放控制器接口。
 */
interface ShortPlayController {

    /** 分页加载短剧列表 */
    fun loadDramaPage(page: Int, count: Int, callback: DramaCallback)

    /** 按 ID 列表加载短剧 */
    fun loadDramas(dramaIds: List<Long>, callback: DramaCallback)

    /** 初始化播放引擎 */
    fun init()

    /** 选择指定索引的剧集 */
    fun selectDrama(index: Int)

    /** 显示播放器 Fragment */
    fun showPlayer(fm: FragmentManager, containerId: Int, currentDramaIndex: Int)

    /** 停止当前播放 */
    fun stopPlayback()

    /** 释放播放器资源 */
    fun release()

    // ========== VM 交互 ==========

    /** 将短剧绑定到 ViewModel */
    fun bindDrama(
        drama: ShortVideoItem,
        viewModel: ShotPlayActivityViewModel,
        listener: ShortUnlockListener,
    )
}
