/*
 * Shows the drama catalog in a list, opens the player for a tapped entry and tells DuanjuReporter
 * whether the tab is on screen. onViewCreated sets the adapter and the click callback before the
 * first fetch, so results always reach an adapter that is already on the list.
 */
package com.cyratia.shortplay.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.shortplay.adapter.ShortHomeListAdapter
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.xiangji.dramaduo.R
import unnamed.DramaCallback
import unnamed.DuanjuReporter
import unnamed.ShortDramaManager

/** Video tab: the catalog's dramas; a tap opens the player. */
class ShortVideoFragment : Fragment(R.layout.fragment_short_video) {
    private val listAdapter = ShortHomeListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = listAdapter
        listAdapter.addOnItemClickCallback { item, _ -> ShotPlayActivity.start(context, item) }
        loadDramas()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause bracket visibility: true on each resume and false on each pause, and
        // the lifecycle keeps the two reports alternating.
        DuanjuReporter.reportDramaChannelShow(true)
    }

    override fun onPause() {
        super.onPause()
        DuanjuReporter.reportDramaChannelShow(false)
    }

    private fun loadDramas() {
        // Always asks for page 1 with ShortHomeTabFragment.PAGE_SIZE items and hands the result
        // list, which may be null, to the adapter.
        ShortDramaManager.fetchDramas(1, ShortHomeTabFragment.PAGE_SIZE, object : DramaCallback {
            override fun onInitComplete(success: Boolean) {
                // A successful init report runs the same fetch again; a failed init report or an
                // onError call leaves the list as it is.
                if (success) loadDramas()
            }

            override fun onError(code: Int, msg: String?) {}

            override fun onResult(list: MutableList<ShortVideoItem>?) = listAdapter.addListData(list)
        })
    }
}
