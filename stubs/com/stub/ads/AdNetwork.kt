// Stand-in for the ad network SDK behind unnamed.AdManager (not served): no network. init always
// succeeds, ads are plain placeholder views with a "关闭" button that raises the close event, and
// preloads and reported events are kept in memory.
package com.stub.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

object AdNetwork {
    const val CLOSE_TAG = "ad_close"
    private val main = Handler(Looper.getMainLooper())
    private var appContext: Context? = null
    var channel: String? = null
        private set
    val preloaded = mutableSetOf<String>()
    val reported = mutableListOf<String>()

    fun attach(context: Context) {
        appContext = context.applicationContext
    }

    fun init(context: Context, channel: String?, callback: (success: Boolean, msg: String) -> Unit) {
        attach(context)
        this.channel = channel ?: ""
        main.post { callback(true, "init success") }
    }

    val isInitialized: Boolean get() = channel != null

    fun preload(position: String) {
        if (isInitialized) preloaded.add(position)
    }

    fun isReady(position: String) = position in preloaded

    fun report(position: String) {
        reported.add(position)
    }

    /** Builds the placeholder ad on the main thread; [onClose] runs when its close button is tapped. */
    fun load(position: String, onLoaded: (View) -> Unit, onClose: () -> Unit): Boolean {
        val context = appContext ?: return false
        if (!isInitialized) return false
        main.post {
            val close = TextView(context).apply {
                text = "关闭"
                tag = CLOSE_TAG
                setPadding(24, 12, 24, 12)
                setOnClickListener { onClose() }
            }
            val ad = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setBackgroundColor(Color.parseColor("#FFF3E0"))
                setPadding(24, 24, 24, 24)
                addView(TextView(context).apply { text = "广告 · $position" },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(close)
            }
            onLoaded(ad)
        }
        return true
    }
}
