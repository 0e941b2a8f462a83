/*
 * One dialog step of the start-up queue, choosing between starting the video task and the new-user
 * red pack.
 */
package unnamed

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * In place of the video task: offers the new-user red pack when the config has one. A config
 * loaded after the queue was built (the first session's) may turn the video task on: it runs then.
 */
class NoRedPackTask : DialogTask() {
    override fun execute() {
        if (RegularAgreementManager.isVideoTaskEnabled()) {
            LiveEventBus.get<Boolean>("constants_play_video").post(true)
            // Hands on at once, with no dialog shown.
            return submit(this)
        }
        // Null when the config has no red pack.
        val message = if (AppConfig.currentConfig().redPack) "新人红包已到账，看剧还能赚更多金币" else null
        showDialog(ActivityStack.getTopActivity(), "新人红包", message)
    }
}
