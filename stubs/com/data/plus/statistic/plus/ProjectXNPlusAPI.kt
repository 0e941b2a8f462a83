// Stand-in for the XNPlus analytics SDK (com.data.plus.statistic.plus), which is not served: each event is
// appended as one JSON line to files/xnplus_events.jsonl in the app's files dir; the uuid is made once and kept.
package com.data.plus.statistic.plus

import com.google.gson.Gson
import unnamed.AppContextHolder
import java.io.File
import java.util.UUID

class ProjectXNPlusAPI private constructor() {

    private val file get() = File(AppContextHolder.context.filesDir, "xnplus_events.jsonl")

    val uuid: String?
        get() {
            val sp = AppContextHolder.context.getSharedPreferences("xnplus", 0)
            return sp.getString("uuid", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("uuid", it).apply() }
        }

    /** No OAID provider on this device. */
    val oaid: String? get() = null

    fun onLogin(map: HashMap<String, Any>?) = record("login", null, map)
    fun onViewPageStart(pageId: String?) = record("page_start", pageId, null)
    fun onViewPageEnd(pageId: String?, sourcePageId: String?, map: HashMap<String, Any>?) =
        record("page_end", pageId, (map.orEmpty() + ("source_page_id" to sourcePageId)))
    fun onCustom(eventCode: String?, map: HashMap<String, Any>) = record("custom", eventCode, map)
    fun onShow(name: String?, map: Map<String, Any?>?) = record("show", name, map)
    fun onClick(name: String?, map: Map<String, Any?>?) = record("click", name, map)

    /** The recorded events, oldest first, one JSON object per line. */
    fun events(): List<String> = synchronized(this) { if (file.exists()) file.readLines() else emptyList() }

    private fun record(type: String, name: String?, fields: Map<String, Any?>?) = synchronized(this) {
        val line = linkedMapOf("type" to type, "name" to name, "fields" to fields, "user_id" to XNPlusConfigApi.getInstance().userId,
            "uuid" to uuid, "time" to System.currentTimeMillis())
        file.appendText(gson.toJson(line) + "\n")
    }

    companion object {
        private val gson = Gson()
        private val instance = ProjectXNPlusAPI()
        @JvmStatic fun getInstance() = instance
    }
}
