// Stand-ins for com.bytedance.sdk.dp.DPDramaDetailConfig and DPWidgetDramaDetailParams of the
// Pangle PanGrowth short-drama SDK (not served): how the detail player is set up.
package com.bytedance.sdk.dp

import android.view.View

class DPDramaDetailConfig private constructor() {
    /** Episodes 1..freeSet play without asking the listener. */
    var freeSet = 0; private set
    var listener: IDPDramaListener? = null; private set

    /**
     * These setters and lockSet drop their values in this stub, while the SDK's config keeps them
     * for its player.
     */
    fun bottomOffset(offset: Int) = this
    fun infiniteScrollEnabled(enabled: Boolean) = this
    fun scriptTipsTopMargin(margin: Int) = this
    fun hideLeftTopTips(hide: Boolean, onClick: View.OnClickListener?) = this
    fun showCellularToast(show: Boolean) = this
    fun hideMore(hide: Boolean) = this
    fun freeSet(count: Int) = apply { freeSet = count }
    fun lockSet(count: Int) = this
    fun listener(listener: IDPDramaListener?) = apply { this.listener = listener }

    companion object {
        @JvmStatic
        fun obtain(mode: String) = DPDramaDetailConfig()
    }
}

class DPWidgetDramaDetailParams private constructor() {
    var id: Long = 0
    var index: Int = 1
    var mDetailConfig: DPDramaDetailConfig? = null

    companion object {
        @JvmStatic
        fun obtain() = DPWidgetDramaDetailParams()
    }
}
