/*
 * A vertical, horizontally centred LinearLayout that inflates view_task_gas into itself and
 * forwards a click anywhere on it to a single callback.
 */
package com.cyratia.shortplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.xiangji.dramaduo.R

/** The main screen's gas-station entry: an icon over a label. */
class TaskGasView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_task_gas, this, true)
    }

    fun setListener(listener: () -> Unit) {
        // setOnClickListener replaces any earlier listener, so only the last callback passed here
        // fires.
        setOnClickListener { listener() }
    }
}
