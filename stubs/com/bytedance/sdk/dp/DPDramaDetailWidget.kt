// Stand-in for the drama detail player of the Pangle PanGrowth short-drama SDK (not served): a
// plain view showing "第N集" of the drama instead of video. It reports to the listener as the
// player does: isNeedBlock before an episode past the free ones (a blocked one waits in
// showAdIfNeeded for the reward callback), then onDPPageChange and onDPVideoPlay. A tap moves on.
package com.bytedance.sdk.dp

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * This stub's player never calls onDPVideoPause, while the SDK's player reports paused videos
 * through it.
 */
internal class DPDramaDetailWidget(
    private val drama: DPDrama,
    private val config: DPDramaDetailConfig,
    private var current: Int,
) : IDPWidget {
    private val fragment = DPDramaDetailFragment().also { it.widget = this }
    private var started = false
    /** The blocked episode waiting for its reward; 0 = none. */
    private var pending = 0

    override fun getFragment(): Fragment = fragment

    override fun setCurrentDramaIndex(index: Int) = play(index)

    override fun destroy() {
        config.listener?.onDPClose()
        fragment.widget = null
    }

    fun onShown() {
        if (started) return render()
        started = true
        play(current)
    }

    fun next() {
        if (current < drama.total) play(current + 1)
    }

    private fun play(index: Int) {
        val i = index.coerceIn(1, drama.total.coerceAtLeast(1))
        val listener = config.listener
        val data = mutableMapOf<String, Any>("drama_id" to drama.id, "index" to i)
        if (listener != null && i > config.freeSet && listener.isNeedBlock(drama, i, data)) {
            pending = i
            render()
            listener.showAdIfNeeded(drama, object : IDPDramaListener.Callback {
                override fun onDramaRewardArrived() {
                    if (pending == i) start(i)
                }
            }, data)
            return
        }
        start(i)
    }

    private fun start(i: Int) {
        pending = 0
        current = i
        render()
        val listener = config.listener ?: return
        listener.onDPPageChange(i, mutableMapOf("title" to (drama.title ?: ""), "index" to i))
        listener.onDPVideoPlay(mutableMapOf(
            "drama_id" to drama.id, "index" to i, "title" to (drama.title ?: ""),
            "cover" to (drama.coverImage ?: ""), "total" to drama.total, "status" to drama.status,
        ))
    }

    private fun render() {
        fragment.text(if (pending > 0) "第${pending}集 · 待解锁" else "第${current}集")
    }
}

/** The player's view; a fragment restored without its widget stays blank until replaced. */
class DPDramaDetailFragment : Fragment() {
    internal var widget: DPDramaDetailWidget? = null
    private var textView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.BLACK)
            gravity = Gravity.CENTER
            textSize = 24f
            setOnClickListener { widget?.next() }
            textView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post { widget?.onShown() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        textView = null
    }

    internal fun text(text: String) {
        textView?.text = text
    }
}
