/*
 * Pairs a list row with an ad. load removes any previous row, requests a new ad and inserts the
 * row only once the ad arrives; closing the ad removes that row. The bound row shows the ad's
 * view, if there is one, through AdManager.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyratia.common.vh_model.VHMAdapter
import com.selnolix.componentbase.model.AdInfoModel
import com.xiangji.dramaduo.R

/** A list row showing one ad; it leaves the list when the ad is closed. */
class AdHolder : MultiTypeViewHolder<AdInfoModel?>(null, null) {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.mine_ad_vh, container, false)

    override fun onBindView(itemView: View) {
        super.onBindView(itemView)
        // The root of the row layout must be a ViewGroup, because the ad view goes into it.
        AdManager.showAd(data?.view, itemView as ViewGroup)
    }

    companion object {
        /**
         * Takes [old] out of [adapter] and loads the ad of [adPosition]; once loaded, its row goes in at
         * [position]. Returns the new holder, to be passed back as `old` next time.
         */
        fun load(adapter: VHMAdapter<MultiTypeViewHolder<*>>, old: AdHolder?, position: Int, adPosition: String): AdHolder {
            old?.let { adapter.remove(it) }
            val holder = AdHolder()
            AdManager.loadAd(adPosition, object : AdListener() {
                override fun onAdLoaded(adInfoModel: AdInfoModel?) {
                    holder.data = adInfoModel
                    // The index is applied to the list as it stands when the ad loads, not when
                    // load was called.
                    adapter.insert(position, holder)
                }

                override fun onAdClose(adInfoModel: AdInfoModel?) {
                    adapter.remove(holder)
                }
            })
            return holder
        }
    }
}
