/*
 * Holds the mine tab's event flow, created on viewModelScope, and one labelled row entry for each
 * action.
 */
package com.tool.superfire.ui.mine_tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.EventFlow
import unnamed.MarkerInterface
import unnamed.MineItem

/** The mine tab's event flow and its row entries. */
class MineFVM : ViewModel() {
    val eventFlow = EventFlow<MarkerInterface>(viewModelScope)

    val invite = MineItem.Entry("邀请好友")
    val officeEmail = MineItem.Entry("官方邮箱")
    val versionUpdate = MineItem.Entry("版本更新")
    val userProtocol = MineItem.Entry("用户协议")
    val privacyProtocol = MineItem.Entry("隐私政策")
    val feedback = MineItem.Entry("意见反馈")
    /**
     * By their labels, logout is the delete-account row and loginOut is the sign-out row.
     */
    val logout = MineItem.Entry("注销账号")
    val loginOut = MineItem.Entry("退出登录")
}
