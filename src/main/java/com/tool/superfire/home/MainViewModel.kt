/*
 * Builds the main screen's tab list and holds the last-watched-video event that MainActivity
 * forwards to spv.setData. The order is home, gold (only when myCoins has a value), short video,
 * then mine. That gives four tabs, or three without gold, which shifts later indices down by one.
 */
package com.tool.superfire.home

import androidx.lifecycle.ViewModel

import com.library.framework.vm.SingleLiveEvent
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.xiangji.dramaduo.R

import unnamed.AppConfig
import unnamed.ViewUtils

class MainViewModel: ViewModel() {
    /**
     * A new list is built on each call, and labels are read from the activity's string resources.
     */
    fun getTabs(activity: MainActivity): ArrayList<MainTabInfo> {
        val mainTabInfoList = arrayListOf<MainTabInfo>()
        mainTabInfoList.add(MainTabInfo(R.id.tab_home, activity.getString(R.string.tab_name_home), R.drawable.selector_tab_home_btn))
        if (ViewUtils.hasValue(AppConfig.currentConfig().myCoins)){
            mainTabInfoList.add(MainTabInfo(R.id.tab_gold, activity.getString(R.string.tab_name_gold),R.drawable.selector_tab_gold_btn))
        }
        mainTabInfoList.add(MainTabInfo(R.id.tab_short_video, activity.getString(R.string.tab_name_video), R.drawable.selector_tab_video_btn))
        mainTabInfoList.add(MainTabInfo(R.id.tab_mine, activity.getString(R.string.tab_name_mine),R.drawable.selector_tab_mine_btn))
        return mainTabInfoList
    }
    /**
     * A SingleLiveEvent; MainActivity passes each value to spv.setData.
     */
    val lastWatchVideo : SingleLiveEvent<ShortVideoItem> = SingleLiveEvent()
}
