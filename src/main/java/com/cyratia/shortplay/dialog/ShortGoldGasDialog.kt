/*
 * Shows a plain dialog with the gold amount from the current app config and a button that only
 * closes it; show picks the host activity.
 */
package com.cyratia.shortplay.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import com.xiangji.dramaduo.R
import unnamed.ActivityStack
import unnamed.AppConfig

/** The gas-station dialog: title, the gold on offer (the config's fuelStation) and a button that closes it. */
class ShortGoldGasDialog(activity: Activity) : Dialog(activity) {
    companion object {
        /** Shows the dialog on [activity], or on the top activity when null. */
        fun show(activity: Activity?): ShortGoldGasDialog? {
            // With no activity given and none on top of the stack, nothing is shown and null is
            // returned.
            val host = activity ?: ActivityStack.getTopActivity() ?: return null
            return ShortGoldGasDialog(host).apply { show() }
        }
    }

    init {
        // Must precede setContentView, since window features cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.short_dialog_gas_gold)
        findViewById<TextView>(R.id.tvDialogGasValue).text = AppConfig.currentConfig().fuelStation
        findViewById<View>(R.id.tvDialogGasButton).setOnClickListener { dismiss() }
    }
}
