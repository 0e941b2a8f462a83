/*
 * Extends the classic pull-to-refresh header with custom arrow icons and result text, and passes
 * each drag offset to an optional listener. The refresh layout drives it: onStateChanged swaps the
 * arrow while pulling, onMoving relays offsets, and onFinish shows success or failure before
 * handing back to the superclass.
 */
package com.cyratia.shortplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cyratia.common.R

import com.scwang.smart.refresh.layout.api.RefreshLayout

class PullRefreshHeader @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ClassicsHeader(context, attr) {
    @JvmField
    var listener: OnPullRefreshHeaderListener? = null


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // Only PullDownToRefresh and ReleaseToRefresh get custom handling, and it runs after
        // super, so these changes override what the superclass set for those states.
        if (newState == RefreshState.PullDownToRefresh) {
            // 下拉刷新中
            mArrowView.setImageResource(R.drawable.ic_pull_refreshing)
        } else if (newState == RefreshState.ReleaseToRefresh) {
            // Resets mArrowView's rotation to 0 when the state becomes release-to-refresh.
            mArrowView.animate().rotation(0f)
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // Runs on every move, whether dragging or not, and passes the raw offset; nothing is sent
        // while listener is null.
        listener?.onOffsetChanged(offset)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (success) {
            mTitleText.text = context.resources.getString(R.string.refresh_succeed)
            mArrowView.setImageResource(R.drawable.ic_refresh_succeed)
        } else {
            mTitleText.text = context.resources.getString(R.string.refresh_failed)
            mArrowView.setImageResource(R.drawable.ic_refresh_failed)
        }
        // Forces the arrow visible so the result icon shows, then returns super's value unchanged.
        mArrowView.visibility = View.VISIBLE
        return super.onFinish(layout, success)
    }

    /**
     * Replaces any earlier listener; the public field can also be set directly.
     */
    fun setOnPullRefreshHeaderListener(listener: OnPullRefreshHeaderListener) {
        this.listener = listener
    }

    interface OnPullRefreshHeaderListener {
        fun onOffsetChanged(offset: Int)
    }
}
