/*
 * Ad callbacks with empty defaults; subclasses override only the ones they need.
 */
package unnamed

import com.selnolix.componentbase.model.AdInfoModel

open class AdListener {
    open fun onAdLoaded(adInfoModel: AdInfoModel?) {}
    open fun onAdClose(adInfoModel: AdInfoModel?) {}
}
