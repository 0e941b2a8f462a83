/*
 * Exposes two page calls to JavaScript and relays them, through a main-thread Handler, to the one
 * JsCallback last registered. With none registered, the calls are dropped.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface

/** What a web page may ask the app to do. */
interface JsCallback {
    fun onShareImage(bitmap: Bitmap?)
    fun onWithdrawal()
}

/**
 * The object web pages reach as `window.jsBridge` (see WebViewActivity). Calls arrive on the
 * WebView's thread and are passed to the registered [JsCallback] on the main thread.
 */
class JsBridge private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var callback: JsCallback? = null

    fun register(callback: JsCallback) {
        this.callback = callback
    }

    /** [image]: a PNG/JPEG as base64, with or without a "data:image/…;base64," prefix. */
    @JavascriptInterface
    fun shareImage(image: String?) {
        val bitmap = runCatching {
            // substringAfter keeps the whole string when there is no comma, so bare base64 decodes
            // too; a null image becomes empty and yields no bitmap.
            val bytes = Base64.decode(image.orEmpty().substringAfter(","), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }.getOrNull()
        main.post { callback?.onShareImage(bitmap) }
    }

    @JavascriptInterface
    fun withdrawal() {
        main.post { callback?.onWithdrawal() }
    }

    companion object {
        const val NAME = "jsBridge"
        private val instance = JsBridge()

        @JvmStatic
        fun getInstance(): JsBridge = instance
    }
}
