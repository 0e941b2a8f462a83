/*
 * Inflates the exit layout, then requests one ad, puts its view into the flQuitAd container once
 * it loads and clears the container when the ad closes. The page itself stays open after the ad
 * closes.
 */
package com.tool.superfire.quit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selnolix.componentbase.model.AdInfoModel
import com.xiangji.dramaduo.R
import unnamed.AdListener
import unnamed.AdManager

/** The exit page with the back-key ad slot: "exit" leaves the app, back returns to it. */
class QuitAdActivity : AppCompatActivity() {
    companion object {
        private const val AD_POSITION = "duanju_apply_back"

        fun start(context: Context) {
            context.startActivity(Intent(context, QuitAdActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quit_ad)
        val slot = findViewById<ViewGroup>(R.id.flQuitAd)
        AdManager.loadAd(AD_POSITION, object : AdListener() {
            override fun onAdLoaded(adInfoModel: AdInfoModel?) {
                // AdListener's defaults do nothing, so these super calls have no effect.
                super.onAdLoaded(adInfoModel)
                AdManager.showAd(adInfoModel?.view, slot)
            }

            override fun onAdClose(adInfoModel: AdInfoModel?) {
                super.onAdClose(adInfoModel)
                slot.removeAllViews()
            }
        })
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity.
        findViewById<TextView>(R.id.tvQuitExit).setOnClickListener { finishAffinity() }
    }
}
