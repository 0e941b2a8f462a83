/*
 * Fills the exit page from FirstVideoHolder's first item and wires two buttons. With no item, the
 * cover gets null, the title is empty and continue only closes this page.
 */
package com.tool.superfire.quit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyratia.shortplay.ui.ShotPlayActivity
import com.xiangji.dramaduo.R
import unnamed.FirstVideoHolder
import unnamed.loadImage

/** The exit page that offers the first video: "continue watching" opens it, "exit" leaves the app. */
class QuitOperateActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QuitOperateActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quit_operate)
        val item = FirstVideoHolder.getFirstItem()
        findViewById<ImageView>(R.id.ivQuitCover).loadImage(item?.coverImage)
        findViewById<TextView>(R.id.tvQuitTitle).text = item?.title ?: ""
        findViewById<TextView>(R.id.tvQuitContinue).setOnClickListener {
            item?.let { ShotPlayActivity.start(this, it) }
            // Finishing after starting the player keeps this exit page off the back stack, so
            // pressing back in the player does not return here.
            finish()
        }
        // Exit finishes this page and the activities beneath it that share its affinity.
        findViewById<TextView>(R.id.tvQuitExit).setOnClickListener { finishAffinity() }
    }
}
