// Stand-in for com.bytedance.sdk.dp.DPSdk of the Pangle PanGrowth short-drama SDK (not served).
// init names a settings file in the app's assets; start reads it and the drama catalog (a JSON array
// of DPDrama fields) that its "catalog" entry names, and fails when either is missing.
package com.bytedance.sdk.dp

import android.content.Context
import com.google.gson.Gson
import org.json.JSONObject

object DPSdk {
    private var context: Context? = null
    private var settingsFile: String? = null
    private var catalog: List<DPDrama>? = null

    /**
     * This stub ignores the config, and its catalog comes from the app's assets rather than from
     * the SDK's service.
     */
    @JvmStatic
    fun init(context: Context, settingsFile: String, config: DPSdkConfig) {
        this.context = context.applicationContext
        this.settingsFile = settingsFile
    }

    @JvmStatic
    fun start(listener: (isSuccess: Boolean, message: String?) -> Unit) {
        val ctx = context ?: return listener(false, "DPSdk.init was not called")
        try {
            val settings = JSONObject(ctx.assets.open(settingsFile!!).bufferedReader().use { it.readText() })
            val json = ctx.assets.open(settings.getString("catalog")).bufferedReader().use { it.readText() }
            catalog = Gson().fromJson(json, Array<DPDrama>::class.java).toList()
        } catch (e: Exception) {
            return listener(false, e.toString())
        }
        listener(true, "ok")
    }

    @JvmStatic
    fun factory(): IDPWidgetFactory = Factory

    private object Factory : IDPWidgetFactory {
        override fun requestAllDrama(page: Int, count: Int, isAsc: Boolean, callback: IDPWidgetFactory.DramaCallback) {
            val list = catalog ?: return callback.onError(-1, "DPSdk not started")
            callback.onSuccess(list.drop((page - 1).coerceAtLeast(0) * count).take(count), emptyMap())
        }

        override fun requestDrama(ids: List<Long>, callback: IDPWidgetFactory.DramaCallback) {
            val list = catalog ?: return callback.onError(-1, "DPSdk not started")
            callback.onSuccess(ids.mapNotNull { id -> list.firstOrNull { it.id == id } }, emptyMap())
        }

        override fun createDramaDetail(params: DPWidgetDramaDetailParams): IDPWidget? {
            val drama = catalog?.firstOrNull { it.id == params.id } ?: return null
            val config = params.mDetailConfig ?: DPDramaDetailConfig.obtain("common")
            return DPDramaDetailWidget(drama, config, params.index)
        }
    }
}
