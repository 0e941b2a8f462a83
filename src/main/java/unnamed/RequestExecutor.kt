/*
 * Reads one value from a LiveData, either through a callback or by suspending, and detaches right
 * after. await stays suspended for as long as liveData has no value.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object RequestExecutor {
    /** Observes liveData on the main thread and hands its first value to observer, then stops. */
    fun <T> execute(liveData: LiveData<T>, observer: Observer<in T>) {
        val once = object : Observer<T> {
            override fun onChanged(value: T) {
                // Removed before forwarding, so a change the observer itself causes is not handed
                // on a second time.
                liveData.removeObserver(this)
                observer.onChanged(value)
            }
        }
        // observeForever must run on the main thread, so calls from other threads post it there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.observeForever(once)
        } else {
            Handler(Looper.getMainLooper()).post { liveData.observeForever(once) }
        }
    }

    /** Suspends until liveData's first value and returns it. */
    suspend fun <T> await(liveData: LiveData<T>): T = suspendCoroutine { cont ->
        execute(liveData, Observer<T> { cont.resume(it) })
    }
}
