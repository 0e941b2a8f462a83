/*
 * The layout is built in code at construction, so setMessage and addButton can run before show. A
 * button's click passes the dialog to its callback, and nothing dismisses the dialog on a click,
 * so callbacks must close it themselves.
 */
package com.cyratia.common.page

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A plain dialog: a message and an optional row of text buttons. */
class BasicDialog(context: Context) : Dialog(context) {
    /**
     * The padding values are raw pixels, not dp.
     */
    private val message = TextView(context).apply { setPadding(48, 48, 48, 48); textSize = 15f }
    private val buttons = LinearLayout(context)

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(buttons)
        })
    }

    fun setMessage(text: CharSequence) {
        message.text = text
    }

    /**
     * Width 0 with weight 1 shares the row evenly, so three buttons get a third each.
     */
    fun addButton(text: String, onClick: (BasicDialog) -> Unit) {
        buttons.addView(TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(0, 36, 0, 36)
            setOnClickListener { onClick(this@BasicDialog) }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    /** [listener] runs once the dialog has closed, by a button, back or an outside tap. */
    fun setOnCompleteListener(listener: () -> Unit) {
        // This replaces any dismiss listener set before.
        setOnDismissListener { listener() }
    }
}
