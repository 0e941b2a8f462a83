/*
 * Wraps the ad network behind one object. initSdk starts the network and reports the outcome to an
 * IInitListener, and initAfterSdk attaches a context. After that, loadAd, showAd, registerCallback
 * and reportEvent each work by slot position. A loaded ad reaches the listener as an AdInfoModel,
 * and showAd mounts its view into a container.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selnolix.componentbase.impl.IInitListener
import com.selnolix.componentbase.model.AdInfoModel
import com.stub.ads.AdNetwork

/** The app's one door to the ad network. Ads load only after initSdk (that is, after consent). */
object AdManager {
    fun initAfterSdk(context: Context) = AdNetwork.attach(context)

    fun initSdk(context: Context, channel: String?, listener: IInitListener) {
        // The network's success flag picks which of the two listener methods receives msg.
        AdNetwork.init(context, channel) { success, msg ->
            if (success) listener.onInitSuccess(msg) else listener.onInitFailure(msg)
        }
    }

    fun preload(position: String) = AdNetwork.preload(position)

    fun loadAd(position: String, listener: AdListener) {
        // Stays null until the load callback runs, so a close that comes before any load reports
        // null to onAdClose.
        var model: AdInfoModel? = null
        val started = AdNetwork.load(position, { view ->
            model = AdInfoModel(position, view)
            listener.onAdLoaded(model)
        }, { listener.onAdClose(model) })
        if (!started) Logger.warn("AdManager", "ad $position not loaded: ad sdk not initialised")
    }

    /** Puts the ad view alone into [container] and shows the container. */
    fun showAd(view: View?, container: ViewGroup) {
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // Cleared so the container holds only this ad; a null view returns earlier and leaves the
        // container as it was.
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
    }

    /** Tells [callback] whether an ad for [position] is ready to show. */
    fun registerCallback(position: String, callback: (hasAd: Boolean) -> Unit) = callback(AdNetwork.isReady(position))

    fun reportEvent(position: String) = AdNetwork.report(position)
}
