/*
 * Forwards analytics calls to the ProjectXNPlusAPI singleton, and the user id to XNPlusConfigApi,
 * fetching each singleton on every call; it keeps no state of its own.
 */
package unnamed

import com.data.plus.statistic.plus.ProjectXNPlusAPI
import com.data.plus.statistic.plus.XNPlusConfigApi

/**
 * 项目统一数据上报门面。
 */
object DataReporter {

    /**
     * eventBean is ignored; only the possibly null map reaches onLogin.
     */
    fun reportLogin(eventBean: String, hashMap: HashMap<String, Any>?) {
        ProjectXNPlusAPI.getInstance().onLogin(hashMap)
    }

    fun trackPageStart(pageId: String?) {
        ProjectXNPlusAPI.getInstance().onViewPageStart(pageId)
    }

    fun getUuid(): String {
        // A null id from the SDK becomes an empty string; getOaid does the same.
        return ProjectXNPlusAPI.getInstance().uuid ?: ""
    }

    fun getOaid(): String {
        return ProjectXNPlusAPI.getInstance().oaid ?: ""
    }

    fun trackCustomEvent(eventCode: String?, customMap: HashMap<String, Any>?) {
        // With a null map no event is sent at all; trackShow and trackClick likewise skip a null
        // bean.
        customMap?.let { ProjectXNPlusAPI.getInstance().onCustom(eventCode, it) }
    }

    /**
     * 页面组件曝光上报。
     */
    fun trackShow(eventBean: PageEventParams?) {
        eventBean?.let {ProjectXNPlusAPI.getInstance().onShow(it.elementTitle, it.toMap()) }
    }

    /**
     * 页面组件点击上报。
     */
    fun trackClick(eventBean: PageEventParams?) {
        eventBean?.let { ProjectXNPlusAPI.getInstance().onClick(it.elementTitle, it.toMap()) }
    }

    /**
     * 页面结束上报。
     */
    fun trackPageEnd(pageId: String?, sourcePageId: String?, map: HashMap<String, Any>? = null) {
        ProjectXNPlusAPI.getInstance().onViewPageEnd(pageId, sourcePageId, map)

    }

    // ========== 用户识别码 ==========

    fun setUserId(userid: String) {
        XNPlusConfigApi.getInstance().setUserId(userid)
    }
}
