/*
 * Shows the user's gold count and its money value, redrawing both on every wallet event, and opens
 * the wallet screen from its button.
 */
package com.cyratia.shortplay.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.user.wallet.business.UserWalletManager
import com.xiangji.dramaduo.R
import kotlinx.coroutines.launch
import unnamed.DuanjuReporter
import unnamed.MoneyFormat
import unnamed.setDebouncedClickListener

/** Gold tab: the user's gold and its money value, kept current by wallet events; a button to the wallet. */
class ShortGoldTabFragment : Fragment(R.layout.fragment_gold_tab) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val wallet = UserWalletManager.instance
        // Drawn once right away, so values show before any wallet event arrives.
        showGold(view)
        view.findViewById<View>(R.id.tvTopGoldGo).setDebouncedClickListener {
            DuanjuReporter.reportWithdrawCashClick()
            startActivity(wallet.walletIntent(it.context))
        }
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and never
        // touches a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            wallet.eventFlow.collect { showGold(view) }
        }
    }

    private fun showGold(view: View) {
        // Read fresh from the wallet each time; the event's own value is not used.
        val gold = UserWalletManager.instance.goldCoin
        view.findViewById<TextView>(R.id.tvTopGoldValue).text = gold.toString()
        view.findViewById<TextView>(R.id.tvTopGoldMoney).text = "≈ ${MoneyFormat.format(gold)} 元"
    }
}
