/*
 * Maps each pager position to a fragment chosen by that tab's id, so positions shift harmlessly
 * when the gold tab is absent.
 */
package com.tool.superfire.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyratia.shortplay.ui.ShortGoldTabFragment
import com.cyratia.shortplay.ui.ShortHomeTabFragment
import com.cyratia.shortplay.ui.ShortVideoFragment
import com.tool.superfire.ui.mine_tab.MineFragment
import com.xiangji.dramaduo.R

class MainViewPagerAdapter(
    activity: FragmentActivity,
    private val tabs: ArrayList<MainTabInfo>,
) : FragmentStateAdapter(activity) {

    /**
     * Tracks the list passed in at construction.
     */
    override fun getItemCount() = tabs.size
    override fun createFragment(position: Int): Fragment {

        // Any id not matched, including R.id.tab_mine, yields MineFragment.
        return when(tabs[position].id){
            R.id.tab_gold-> ShortGoldTabFragment()
            R.id.tab_short_video-> ShortVideoFragment()
            R.id.tab_home->ShortHomeTabFragment()
            else-> MineFragment()
        }

    }
}
