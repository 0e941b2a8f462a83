/*
 * Shows one web page from the title and URL passed through start, with a back control that walks
 * the page history before leaving. JavaScript is on and the page can call the shared bridge
 * object; the WebView is torn down with the activity.
 */
package com.cyratia.common.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xiangji.dramaduo.R
import unnamed.JsBridge

/** A title bar and a WebView showing one URL; the page can reach [JsBridge] as `jsBridge`. */
class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_activity)
        val title = findViewById<TextView>(R.id.webTitle)
        title.text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.webBack).setOnClickListener { onBackPressed() }
        webView = findViewById(R.id.webView)
        // Needed for the page's scripts, including any calls into the bridge.
        webView.settings.javaScriptEnabled = true
        // With a client set, links load inside this WebView instead of being handed to another
        // app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // Without a given title the page's own one is shown.
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (title.text.isNullOrEmpty()) title.text = pageTitle
            }
        }
        webView.addJavascriptInterface(JsBridge.getInstance(), JsBridge.NAME)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onBackPressed() {
        // Back first steps through the page history; only at its start does the activity close.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Destroyed before super so the WebView's resources go with the activity.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        /**
         * Both extras are read back in onCreate, the title for the bar and the URL for the first
         * load.
         */
        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }
}
