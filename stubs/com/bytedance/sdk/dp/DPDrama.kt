// Stand-in for com.bytedance.sdk.dp.DPDrama of the Pangle PanGrowth short-drama SDK (not served):
// one drama of the catalog, as the SDK hands it out.
package com.bytedance.sdk.dp

open class DPDrama {
    var id: Long = 0
    var title: String? = null
    var coverImage: String? = null
    /** 0 = complete, 1 = still being updated. */
    var status: Int = 0
    var total: Int = 0
    /** The episode to show, counting from 1. */
    var index: Int = 1
    var type: String? = null
    var desc: String? = null
    var scriptName: String? = null
    var scriptAuthor: String? = null
}
