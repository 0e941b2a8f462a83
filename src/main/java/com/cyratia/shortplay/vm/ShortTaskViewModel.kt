/*
 * Loads the rewarded ad slot and bridges its two callbacks to the caller's lambdas: onShow when
 * the ad loads and onRewarded when it closes.
 */
package com.cyratia.shortplay.vm

import androidx.lifecycle.ViewModel
import com.selnolix.componentbase.model.AdInfoModel
import unnamed.AdListener
import unnamed.AdManager

/** Runs the rewarded ad that pays for an episode. */
class ShortTaskViewModel : ViewModel() {
    companion object {
        const val REWARD_POSITION = "duanju_reward_video"
    }

    /** [onShow] gets the ad to put on screen; closing the watched ad calls [onRewarded]. */
    fun watchRewardAd(onShow: (AdInfoModel?) -> Unit, onRewarded: () -> Unit) {
        AdManager.loadAd(REWARD_POSITION, object : AdListener() {
            override fun onAdLoaded(adInfoModel: AdInfoModel?) = onShow(adInfoModel)

            // Any close of the loaded ad first reports the slot to AdManager and then calls
            // onRewarded.
            override fun onAdClose(adInfoModel: AdInfoModel?) {
                AdManager.reportEvent(REWARD_POSITION)
                onRewarded()
            }
        })
    }
}
