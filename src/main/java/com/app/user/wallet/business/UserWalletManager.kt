/*
 * There is one lazily created instance. setGold is the only writer of goldCoin, and it posts each
 * value on eventFlow, including the 0 set by clear. The first refresh runs on a coroutine started
 * from init, so goldCoin reads 0 until that refresh completes.
 */
package com.app.user.wallet.business

import android.content.Context
import android.content.Intent
import com.app.user.account.business.UserAccountManager
import com.app.user.wallet.ui.withdraw.WithdrawActivity
import unnamed.CoroutineUtils
import unnamed.DataKey
import unnamed.EventFlow
import unnamed.MarkerInterface
import unnamed.MoneyFormat
import unnamed.RequestExecutor
import unnamed.ScopeProvider
import unnamed.ServiceCreator
import unnamed.WithdrawApi

/** The user's gold balance; every change posts goldCoinKey with the new balance. */
class UserWalletManager private constructor() {
    var goldCoin = 0
        private set

    val eventFlow = EventFlow<MarkerInterface>(ScopeProvider.of(this))

    /** A logged-in user's balance is read when the wallet is first needed; each login reads it again. */
    init {
        CoroutineUtils.launch(ScopeProvider.of(this)) { refreshWallet() }
    }

    /** Reads the balance from the server; without a login there is none to read. */
    suspend fun refreshWallet() {
        if (!UserAccountManager.instance.isLogin()) return
        val result = RequestExecutor.await(ServiceCreator.create(WithdrawApi::class.java).fetchUserAccount())
        // When there is no data, as after a failed request, the balance and rate stay unchanged
        // and nothing is posted.
        result.data?.let {
            // A rate of 0 or less keeps the previous gold-per-yuan value.
            if (it.rate > 0) MoneyFormat.goldPerYuan = it.rate
            setGold(it.goldCoin)
        }
    }

    fun walletIntent(context: Context): Intent = WithdrawActivity.createIntent(context)

    fun clear() = setGold(0)

    private fun setGold(gold: Int) {
        goldCoin = gold
        eventFlow.post(goldCoinKey.createLoader(gold))
    }

    companion object {
        val instance by lazy { UserWalletManager() }
        val goldCoinKey = DataKey("gold_coin", Int::class.javaObjectType)
    }
}
