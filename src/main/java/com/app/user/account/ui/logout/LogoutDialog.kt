/*
 * logoutCallback is a plain field, so confirm does nothing when no callback is set. Confirm never
 * dismisses the dialog, which leaves closing it to the callback or the back button.
 */
package com.app.user.account.ui.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.xiangji.dramaduo.R

/** Asks before closing the account; confirm runs the logout callback, the other button closes. */
class LogoutDialog : DialogFragment() {
    private var logoutCallback: (() -> Unit)? = null

    fun setLogoutCallback(callback: () -> Unit) {
        logoutCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_account_logout_dialog, container, false).apply {
            findViewById<View>(R.id.btnConfirmWriteOff).setOnClickListener { logoutCallback?.invoke() }
            findViewById<View>(R.id.btnBack).setOnClickListener { dismiss() }
        }
}
