/*
 * Hosts a PlayerView subclass that runs an empty setup hook during construction.
 */
package com.cyratia.shortplay.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.exoplayer2.ui.PlayerView

class ExoPlayerView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : PlayerView(context!!, attrs) {

    init {
        setup()
    }

    /**
     * 初始化
     */
    fun setup() {
    }

    /**
     * Skips the superclass call, so performClick never dispatches to a click listener and always
     * reports false.
     */
    override fun performClick(): Boolean {
        return false
    }
}
