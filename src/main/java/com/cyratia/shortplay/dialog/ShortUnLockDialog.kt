/*
 * Shows which episode is locked, from the arguments set in newInstance, and unlocks it through a
 * rewarded ad run by the task view model. The host must call setTaskViewModel and
 * setOnItemClickCallback before the buttons are used; these are plain fields, not arguments, so
 * after recreation they are null.
 */
package com.cyratia.shortplay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cyratia.shortplay.vm.ShortTaskViewModel
import com.xiangji.dramaduo.R
import unnamed.AdManager

/** Tells which episode is locked; its button plays the rewarded ad, whose end unlocks the episode. */
class ShortUnLockDialog : DialogFragment() {
    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_INDEX = "index"
        private const val KEY_TOTAL = "total"

        fun newInstance(title: String?, index: Int, total: Int) = ShortUnLockDialog().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_INDEX to index, KEY_TOTAL to total)
        }

        /** Without [dialog] (the screen was recreated) the one the player showed as "unlock" is closed. */
        fun dismissDialog(dialog: ShortUnLockDialog?, activity: FragmentActivity) {
            val shown = dialog ?: activity.supportFragmentManager.findFragmentByTag("unlock") as? DialogFragment
            // Only a dialog still attached is dismissed; the state-loss variant avoids an
            // exception once the activity has saved its state.
            if (shown?.isAdded == true) shown.dismissAllowingStateLoss()
        }
    }

    private var taskViewModel: ShortTaskViewModel? = null
    private var unlockCallback: ((Int) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    fun setTaskViewModel(viewModel: ShortTaskViewModel) {
        taskViewModel = viewModel
    }

    fun setOnItemClickCallback(onUnlocked: (Int) -> Unit, onCancel: () -> Unit) {
        unlockCallback = onUnlocked
        cancelCallback = onCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.short_dialog_unlock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val index = args.getInt(KEY_INDEX)
        ViewCompat.requireViewById<TextView>(view, R.id.tvDialogTitle).text = args.getString(KEY_TITLE)
        // Index and total come from the arguments, so this text stays right after recreation.
        ViewCompat.requireViewById<TextView>(view, R.id.tvDialogContent).text = "第${index}集未解锁（共${args.getInt(KEY_TOTAL)}集）"
        ViewCompat.requireViewById<View>(view, R.id.ivDialogUnlockClose).setOnClickListener {
            // Closing dismisses first, then tells the host about the cancel.
            dismissAllowingStateLoss()
            cancelCallback?.invoke()
        }
        ViewCompat.requireViewById<View>(view, R.id.tvDialogSureButton).setOnClickListener {
            // Without a view model the button does nothing. The first lambda hands the ad's view,
            // or null, and layUnlockAd to AdManager.showAd; the second reports this episode's
            // index to the unlock callback.
            taskViewModel?.watchRewardAd({ ad ->
                AdManager.showAd(ad?.view, ViewCompat.requireViewById(view, R.id.layUnlockAd))
            }, { unlockCallback?.invoke(index) })
        }
    }
}
