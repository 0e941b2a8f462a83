/*
 * Task that logs, posts true on the "constants_play_video" event channel, then passes itself to
 * submit again.
 */
package unnamed

import com.jeremyliao.liveeventbus.LiveEventBus

class PlayVideoTask : TaskInterface {

    override fun execute() {
        Logger.info(">>>task TaskPlayVideo")
        LiveEventBus.get<Boolean>("constants_play_video").post(true)
        submitSelf()
    }

    override fun cancel() {

    }

    private fun submitSelf() {
        submit(this)
    }

}
