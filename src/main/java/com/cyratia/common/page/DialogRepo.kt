/*
 * Builds a message dialog with a closing button and a confirming button; create only builds it, so
 * the caller must show it.
 */
package com.cyratia.common.page

import android.content.Context

object DialogRepo {
    /** A confirm dialog: "取消" closes it, "确定" runs [btnConfirm]. */
    fun create(context: Context, content: String, btnConfirm: (BasicDialog) -> Unit): BasicDialog =
        BasicDialog(context).apply {
            setMessage(content)
            addButton("取消") { it.dismiss() }
            addButton("确定", btnConfirm)
        }
}
