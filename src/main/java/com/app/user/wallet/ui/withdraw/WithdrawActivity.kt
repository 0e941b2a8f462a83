/*
 * Shows the cached balance at once. A coroutine then refreshes it and turns each withdraw option
 * into a radio button, checking the first. A withdraw tap sends the checked option's id, shows the
 * outcome in the status line and through Toaster, and refreshes the balance again.
 */
package com.app.user.wallet.ui.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.user.account.business.UserAccountManager
import com.app.user.wallet.business.UserWalletManager
import com.app.user.wallet.datasource.network.WithdrawMoneyBean
import com.xiangji.dramaduo.R
import kotlinx.coroutines.launch
import unnamed.MoneyFormat
import unnamed.RequestExecutor
import unnamed.ServiceCreator
import unnamed.Toaster
import unnamed.WithdrawApi

/** The balance, the server's withdraw options and a withdrawal of the checked one. */
class WithdrawActivity : AppCompatActivity() {
    private val api by lazy { ServiceCreator.create(WithdrawApi::class.java) }
    private var options: List<WithdrawMoneyBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A withdrawal needs an account: without a login the login screen opens instead.
        if (!UserAccountManager.instance.isLogin()) {
            startActivity(UserAccountManager.instance.createLoginIntent(this))
            // finish() returns Unit, so return finish() leaves onCreate before any view is set up.
            return finish()
        }
        setContentView(R.layout.user_wallet_withdraw_activity)
        val group = findViewById<RadioGroup>(R.id.rgMoney)
        val status = findViewById<TextView>(R.id.tvStatus)
        // The cached value is shown before the network refresh completes.
        showBalance()
        lifecycleScope.launch {
            refreshBalance()
            // A request that returns no data yields an empty list, so no buttons appear and
            // withdraw taps do nothing.
            options = RequestExecutor.await(api.fetchWithdrawConfig()).data.orEmpty()
            options.forEachIndexed { index, option ->
                group.addView(RadioButton(this@WithdrawActivity).apply {
                    // Ids start at 1: with three options the buttons get 1, 2 and 3, and checking
                    // id 2 selects options[1].
                    id = index + 1
                    text = getString(R.string.account_withdraw_option, option.money, option.gold)
                })
            }
            if (options.isNotEmpty()) group.check(1)
        }
        findViewById<TextView>(R.id.tvWithdraw).setOnClickListener {
            // When no button is checked the id is -1, so the index is -2 and getOrNull returns
            // null. Taps before the options load are ignored the same way.
            val option = options.getOrNull(group.checkedRadioButtonId - 1) ?: return@setOnClickListener
            lifecycleScope.launch {
                val result = RequestExecutor.await(api.doWithdraw(option.id))
                val text = if (result.isSuccess) getString(R.string.user_wall_withdraw_success) else result.message
                status.text = text
                Toaster.show(text)
                // The balance is refreshed whether or not the withdrawal succeeded.
                refreshBalance()
            }
        }
    }

    private suspend fun refreshBalance() {
        UserWalletManager.instance.refreshWallet()
        showBalance()
    }

    private fun showBalance() {
        val gold = UserWalletManager.instance.goldCoin
        findViewById<TextView>(R.id.tvBalance).text =
            getString(R.string.user_wall_withdraw_balance, gold, MoneyFormat.format(gold))
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, WithdrawActivity::class.java)
    }
}
