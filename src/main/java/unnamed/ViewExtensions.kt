/*
 * Adds view helpers: image loading through Glide, where one placeholder covers both loading and
 * failure, and a click listener that drops repeated taps within a time window.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads [url] with Glide; [placeholder] shows while loading and when it fails (0 = none). */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) {
    // The same drawable id is used for both placeholder and error, so a failed load looks the same
    // as one still in progress.
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * This is the default window, in milliseconds, used by setDebouncedClickListener and singleClick.
 */
const val CLICK_INTERVAL_MS = 500L

/** A click within [interval] ms of the last handled one is ignored. */
fun View.setDebouncedClickListener(interval: Long = CLICK_INTERVAL_MS, action: (View) -> Unit) {
    // Each call keeps its own last time in this closure. Starting at -interval means the first
    // click always passes, because the elapsed time is at least interval.
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With the 500 ms default, clicks at 1000, 1300 and 1500 ms elapsed are handled, ignored
        // and handled. Ignored clicks do not move last.
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

/**
 * This is the debounced listener with the 500 ms default window.
 */
fun View.singleClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)
