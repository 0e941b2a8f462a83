/*
 * Holds the install channel across the two analytics start-up stages. initWithChannel runs first
 * and stores the channel and any known user id; initialize later tags the current account's user
 * and sends one app_sdk_start event that carries the channel.
 */
package unnamed

import android.content.Context
import com.app.user.account.business.UserAccountManager

/** Sets up the analytics SDK: pre-init with the channel at start, full start after consent. */
object ThirdPartyInitializer {
    /**
     * This is null until initWithChannel runs. In that case initialize reads the channel from
     * ChannelProvider.
     */
    private var channel: String? = null

    /** Pre-init, allowed before consent: keeps the channel and tags events with [userId] if known. */
    fun initWithChannel(context: Context, channel: String, userId: String?) {
        this.channel = channel
        userId?.let { DataReporter.setUserId(it) }
    }

    /** After consent: tags events with the logged-in user and reports the start with its channel. */
    fun initialize(context: Context) {
        UserAccountManager.instance.getCurrentUser()?.let { DataReporter.setUserId(it.userId) }
        // When initWithChannel has not run, the channel comes from the context instead. So the
        // event always carries some channel value.
        DataReporter.trackCustomEvent("app_sdk_start", hashMapOf("channel" to (channel ?: ChannelProvider.channelOf(context))))
    }
}
