/*
 * Shapes for the wallet API: the balance, the withdraw options, withdrawal results together with a
 * page of them and its total, and a paging body that defaults to page 1 with 20 items.
 */
package com.app.user.wallet.datasource.network

/** rate: gold coins per yuan. */
data class WalletBean(val goldCoin: Int = 0, val money: String? = null, val rate: Int = 0)

/** One withdraw option: money in yuan, costing gold coins. */
data class WithdrawMoneyBean(val id: String = "", val money: String? = null, val gold: Int = 0)

data class WithdrawResultBean(val orderId: String = "", val money: String? = null, val goldCoin: Int = 0)

data class WithdrawRecordJson(val total: Int = 0, val list: List<WithdrawResultBean>? = null)

data class PagingBody(val page: Int = 1, val size: Int = 20)
