// Stand-in for com.bytedance.sdk.dp.IDPWidgetFactory of the Pangle PanGrowth short-drama SDK (not
// served): catalog requests and the drama detail player.
package com.bytedance.sdk.dp

interface IDPWidgetFactory {
    interface DramaCallback {
        fun onError(code: Int, msg: String?)
        fun onSuccess(dramaList: List<DPDrama>?, extraData: Map<String, Any?>?)
    }

    /** [page] counts from 1. */
    fun requestAllDrama(page: Int, count: Int, isAsc: Boolean, callback: DramaCallback)
    fun requestDrama(ids: List<Long>, callback: DramaCallback)
    /** Null when the drama id is not in the catalog. */
    fun createDramaDetail(params: DPWidgetDramaDetailParams): IDPWidget?
}
