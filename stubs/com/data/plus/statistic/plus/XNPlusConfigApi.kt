// Stand-in for the XNPlus analytics SDK's config entry (com.data.plus.statistic.plus), not served: keeps the
// user id that ProjectXNPlusAPI adds to each recorded event.
package com.data.plus.statistic.plus

class XNPlusConfigApi private constructor() {
    @Volatile private var id: String? = null
    val userId: String? get() = id

    fun setUserId(userId: String) { id = userId }

    companion object {
        private val instance = XNPlusConfigApi()
        @JvmStatic fun getInstance() = instance
    }
}
