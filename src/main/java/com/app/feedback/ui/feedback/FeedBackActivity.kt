/*
 * A submit tap checks the trimmed text, then sends it in one request with the trimmed contact and
 * the thread id from the intent, keeping the button disabled while the request runs. Success shows
 * a message and closes the screen, while failure leaves the screen open. start opens the screen
 * for a given thread id.
 */
package com.app.feedback.ui.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.feedback.datasource.network.FeedbackReq
import com.xiangji.dramaduo.R
import kotlinx.coroutines.launch
import unnamed.FeedbackApi
import unnamed.MessageKeys
import unnamed.Toaster

/** Writes one feedback message; [MessageKeys.parentIdKey] names the thread it answers ("" for a new one). */
class FeedBackActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity)
        setTitle(R.string.feedback_title)
        val content = findViewById<EditText>(R.id.feedbackContent)
        val contact = findViewById<EditText>(R.id.feedbackContact)
        val submit = findViewById<Button>(R.id.feedbackSubmit)
        submit.setOnClickListener {
            val text = content.text.toString().trim()
            // Length is counted after trimming, so four letters surrounded by spaces are still too
            // short.
            if (text.length < MIN_LENGTH) {
                Toaster.show(getString(R.string.feedback_min_text_content_hint))
                return@setOnClickListener
            }
            // Disabled before launch so that a second tap cannot send a second request; it is
            // enabled again whatever the outcome.
            submit.isEnabled = false
            // A missing extra is sent as an empty parentId.
            val req = FeedbackReq(text, contact.text.toString().trim(), intent.getStringExtra(MessageKeys.parentIdKey).orEmpty())
            lifecycleScope.launch {
                // runCatching turns a thrown network error into a failed result instead of ending
                // the coroutine with the exception.
                val result = runCatching { FeedbackApi.getApi().submitFeedback(req) }
                submit.isEnabled = true
                val res = result.getOrNull()
                if (res?.isSuccess == true) {
                    Toaster.show(getString(R.string.feedback_submit_success))
                    finish()
                } else {
                    // The server's message is preferred. Without a response, the exception's
                    // message is passed instead, and it may be null.
                    Toaster.show(res?.message ?: result.exceptionOrNull()?.message)
                }
            }
        }
    }

    companion object {
        private const val MIN_LENGTH = 5

        fun start(activity: Activity, parentId: String) {
            activity.startActivity(Intent(activity, FeedBackActivity::class.java).putExtra(MessageKeys.parentIdKey, parentId))
        }
    }
}
