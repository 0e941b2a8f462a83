/*
 * Loads the first page of dramas and splits it between the banner, the hot list and the main list,
 * which also gets an ad placeholder. Pull-to-refresh repeats the same page-1 load. On resume the
 * latest watch-history entry goes to the activity-wide view model, and each tap on a drama reports
 * the click and opens the player.
 */
package com.cyratia.shortplay.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.shortplay.adapter.ShortHomeListAdapter
import com.cyratia.shortplay.adapter.ShortHotAdapter
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.widget.VideoBanner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.superfire.home.MainViewModel
import com.xiangji.dramaduo.R
import kotlinx.coroutines.launch
import unnamed.DramaCallback
import unnamed.DuanjuReporter
import unnamed.FirstVideoHolder
import unnamed.ShortDramaManager
import unnamed.ShortPlayHistoryRepo
import unnamed.ShortPlayManager

/** Home tab: banner, hot list and the drama list with one ad slot; pull down reloads page 1. */
class ShortHomeTabFragment : Fragment(R.layout.fragment_home_tab) {
    companion object {
        const val PAGE_SIZE = 30
        const val BANNER_COUNT = 3
        const val HOT_COUNT = 6
        const val AD_INDEX = 4
        const val AD_POSITION = "duanju_home_list"
    }

    private val mainViewModel: MainViewModel by activityViewModels()
    private val listAdapter = ShortHomeListAdapter()
    private val hotAdapter = ShortHotAdapter()
    /**
     * Held only while the view exists and cleared in onDestroyView, so load results arriving later
     * find null and are dropped.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var banner: VideoBanner? = null
    /** Whether this tab takes the video task's event yet (from its first list on). */
    private var playTaskObserved = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.mSwipeRefreshLayout).apply {
            setOnRefreshListener { loadDramas() }
        }
        banner = view.findViewById<VideoBanner>(R.id.videoBanner).apply {
            setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            setOnItemClickListener { item, _ -> play(item) }
        }
        view.findViewById<RecyclerView>(R.id.recyclerHot).adapter = hotAdapter
        view.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = listAdapter
        hotAdapter.setOnItemClickCallback { play(it) }
        listAdapter.addOnItemClickCallback { item, _ -> play(item) }
        loadDramas()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshLayout = null
        banner = null
    }

    override fun onResume() {
        super.onResume()
        DuanjuReporter.reportDuanjuPageShow(true)
        lifecycleScope.launch {
            // With no history nothing is published; the query runs in the fragment's scope and is
            // cancelled when the fragment is destroyed.
            val history = ShortPlayHistoryRepo.instance.latest() ?: return@launch
            // Shared with the activity and its other fragments through activityViewModels.
            mainViewModel.lastWatchVideo.value = ShortPlayManager.convertHistory(history)
        }
    }

    override fun onPause() {
        super.onPause()
        DuanjuReporter.reportDuanjuPageShow(false)
    }

    private fun play(item: ShortVideoItem) {
        DuanjuReporter.reportDramaClick(item.id.toString())
        ShotPlayActivity.start(context, item)
    }

    private fun loadDramas() {
        // Always page 1, so every refresh replaces the list rather than appending to it.
        ShortDramaManager.fetchDramas(1, PAGE_SIZE, object : DramaCallback {
            override fun onInitComplete(success: Boolean) {
                // The SDK has just started: ask again (the manager only queued this callback).
                if (success) loadDramas() else finishRefresh(false)
            }

            // Errors only end the refresh as failed; the lists already shown are kept.
            override fun onError(code: Int, msg: String?) = finishRefresh(false)

            override fun onResult(list: MutableList<ShortVideoItem>?) {
                showDramas(list.orEmpty())
                finishRefresh(true)
            }
        })
    }

    private fun finishRefresh(success: Boolean) {
        refreshLayout?.finishRefresh(success)
    }

    private fun showDramas(list: List<ShortVideoItem>) {
        // Once the view is gone the result is dropped and FirstVideoHolder is left unchanged too.
        val banner = banner ?: return
        // Stored before the observer is added, so a sticky event delivered at once already finds
        // this list.
        FirstVideoHolder.videoItems = list
        // The video task's event opens the first drama; observed sticky, so one posted before this
        // list loaded still comes.
        if (!playTaskObserved) LiveEventBus.get<Boolean>("constants_play_video").observeSticky(this) { play ->
            if (play) FirstVideoHolder.getFirstItem()?.let { ShotPlayActivity.start(context, it) }
        }
        playTaskObserved = true
        // With 30 dramas, items 0–2 go to the banner, 3–8 to the hot list, and the main list gets
        // all 30 plus the ad.
        banner.setData(list.take(BANNER_COUNT))
        hotAdapter.submitList(list.drop(BANNER_COUNT).take(HOT_COUNT))
        // Cleared first, so that a refresh binds the ad slot again.
        listAdapter.addListData(null)
        listAdapter.addListData(list.toMutableList().apply {
            // With 10 dramas the ad lands at index 4, ahead of the fifth drama; with 2 it goes at
            // index 2, the end, so the list holds 11 or 3 items.
            add(minOf(AD_INDEX, size), ShortVideoItem().apply { localAdPosition = AD_POSITION })
        })
    }
}
